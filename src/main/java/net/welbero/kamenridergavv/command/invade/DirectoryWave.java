/*
 * Holds one invasion wave's recipe: a map from entity type to how many to spawn, plus the pause in
 * ticks before the following wave, which starts at the configured default read when the object is
 * created.
 */
package net.welbero.kamenridergavv.command.invade;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

/**
 * 多种小怪的波次类
 */
public class DirectoryWave {
    /**
     * 小怪和数量
     */
    protected Map<EntityType<?>, Integer> camp = new HashMap<>();

    /**
     * 本波的冷却时间
     * tick为单位
     */
    private int cooldown = InvasionEvent.ConfigLoader.getCoolDown();

    /**
     * 添加EntityType
     * 数量 如果本列表已经存在数量会累加
     */
    public void addEntity(EntityType<?> entity, int amount) {
        // Example: adding 3 zombies and then 2 more leaves a single entry of 5.
        if (this.camp.containsKey(entity)) this.camp.put(entity, this.camp.get(entity) + amount);
        else this.camp.put(entity, amount);
    }

    /**
     * 添加EntityType
     * 数量 如果本列表已经存在会返回false
     */
    public boolean addEntityIfNo(EntityType<?> entity, int amount) {
        // Unlike addEntity, an existing count is left untouched, so the first entry for a type
        // wins.
        if (!this.camp.containsKey(entity)) {
            this.camp.put(entity, amount);
            return true;
        }
        return false;
    }

    /**
     * 返回EntityType对应的数量
     *
     * @return 如果没有返回0
     */
    public int getAllAmount(EntityType<?> entity) {
        return this.camp.getOrDefault(entity, 0);
    }

    /**
     * 返回总数
     */
    public int total() {
        // Sums every count in the map; an empty map gives 0.
        return this.camp.values().stream().mapToInt(Integer::intValue).sum();
    }

    /**
     * 获取波次的小怪
     */
    public Map<EntityType<?>, Integer> getEntities() {
        // Returns the live map rather than a copy, so changes made through it alter this wave.
        return this.camp;
    }

    public int getCooldown() {
        return cooldown;
    }

    public void setCooldown(int cooldown) {
        this.cooldown = cooldown;
    }
}
