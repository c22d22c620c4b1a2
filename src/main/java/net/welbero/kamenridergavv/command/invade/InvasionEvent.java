/*
 * Runs one mob invasion around the position a player stood at when it was created. The constructor
 * loads the waves from config and shows a boss bar to that player and to players near them. start
 * spawns the first wave and hands tick and toward to ConditionsToRun, so tick is polled until it
 * returns true and toward then runs once. Each tick either counts down the pause between waves or
 * refreshes the bar from the current wave's remaining count, pausing and then spawning the next
 * wave once one is cleared. The invasion ends in defeat when the distance, difficulty or player
 * check in tick fails, and in victory after the last wave.
 */
package net.welbero.kamenridergavv.command.invade;

import api.ankrya.hero_core_api.help.ConditionsToRun;
import api.ankrya.hero_core_api.help.WaitToRun;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.configuration.InvasionConfig;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;

@Cancelable
public class InvasionEvent extends Event {
    private final ServerPlayer player;
    private final BlockPos center;
    private final ServerLevel level;

    /**
     * 1-based number of the running wave; 0 before start, and it only ever grows.
     */
    private int currentWave = 0;
    /**
     * Ticks left in the pause between waves; any value above 0 means no wave is active.
     */
    private int waveCooldown = 0;
    private final ServerBossEvent bossBar;
    private final List<DirectoryWave> waves;
    /**
     * Tracker for the running wave; it receives the spawned entities and the config's cooldown.
     */
    private Wave nowWave;
    /**
     * Set by endEvent and read by toward to decide whether to grant the reward.
     */
    private boolean victory;

    public InvasionEvent(ServerPlayer player, ServerLevel level) {
        this.player = player;
        this.level = level;
        // The center is fixed here, so later player movement does not shift spawns, the sound or
        // the distance check.
        this.center = player.m_142538_();

        // Players found in the box built from the player's bounds with 32 are added to the bar as
        // well.
        List<Player> invitedPlayer = player.f_19853_.m_45976_(Player.class, player.m_142469_().m_82400_(32));
        //初始化
        this.bossBar = new ServerBossEvent(new TextComponent("§e砂糖人入侵"),
                BossEvent.BossBarColor.RED,
                BossEvent.BossBarOverlay.PROGRESS);
        this.bossBar.m_6543_(player);
        this.bossBarAddToList(invitedPlayer);
        // Waves are read from config now, so config changes after construction do not affect this
        // invasion.
        this.waves = ConfigLoader.getWaves();
    }

    public void bossBarAddToList(List<Player> players) {
        for (Player player : players) {
            if (player instanceof ServerPlayer serverPlayer) this.bossBar.m_6543_(serverPlayer);
        }
    }

    public void start() {
        this.bossBar.m_142711_(0);
        this.bossBar.m_8321_(true);

        // Wave 1 spawns before polling begins, so nowWave is already set when tick first runs.
        startNextWave();
        // tick() returns true once the invasion ends, won or lost; toward() then runs once.
        new ConditionsToRun(this::toward, t -> this.tick());
    }

    public void toward() {
        //对于玩家的消灭进行销毁
        InvasionManager.clearInvasionsPlayer(this.player.m_142081_());
        // Ten levels are added directly to experienceLevel, for a win only.
        if (this.victory)
            this.player.f_36078_ += 10;
        // The bar stays for a delay of 200 before it is removed and the object unregisters from
        // the event bus.
        new WaitToRun(() ->{
            this.bossBar.m_7706_();
            MinecraftForge.EVENT_BUS.unregister(this);
        }, 200);
    }

    public boolean tick() {
        // Defeat when the m_20275_ value to the center passes 10000, the difficulty is PEACEFUL,
        // or m_21224_ holds for the player; returning true stops the polling.
        if (this.player.m_20275_(this.centerX(), this.centerY(), this.centerZ()) > 10000 || this.level.m_46791_() == Difficulty.PEACEFUL || this.player.m_21224_()) {
            endEvent(false);
            return true;
        }

        if (this.isBetweenWaves()) return handleWaveCooldown();
        return handleActiveWave();
    }

    private boolean handleActiveWave() {
        if (nowWave.surplus() == 0) {
            if (hasMoreWaves()) {
                // Entering the pause: with a cooldown of 200 the title reads 10 seconds, and
                // isBetweenWaves is true from the next tick.
                waveCooldown = nowWave.getCooldown();
                bossBar.m_6456_(new TextComponent("§a准备下一波: " + (waveCooldown / 20) + "秒"));
                bossBar.m_6451_(BossEvent.BossBarColor.GREEN);
            } else {
                // Last wave cleared: returning true makes ConditionsToRun stop polling and call
                // toward.
                endEvent(true);
                return true;
            }
        } else {
            bossBar.m_6456_(new TextComponent("当前波次：" + currentWave + "  §a砂糖人剩余: " + nowWave.surplus()));
            // Example: total 8 with 6 left gives 1 - 0.75 = 0.25, which misses the red case and
            // shows yellow; 2 left gives 0.75 and green.
            float progress = 1.0f - (nowWave.surplus() / (float) nowWave.total());
            bossBar.m_142711_(progress);

            if (progress < 0.25f) {
                bossBar.m_6451_(BossEvent.BossBarColor.RED);
            } else if (progress < 0.75f) {
                bossBar.m_6451_(BossEvent.BossBarColor.YELLOW);
            } else {
                bossBar.m_6451_(BossEvent.BossBarColor.GREEN);
            }
        }
        return false;
    }

    private boolean handleWaveCooldown() {
        // Decrementing first makes a 200-tick pause last 200 ticks: after the first tick 199
        // remain and progress is 1 - 199/200 = 0.005.
        waveCooldown--;
        if (waveCooldown > 0) {
            bossBar.m_142711_(1.0f - (waveCooldown / (float) nowWave.getCooldown()));
            // The title changes only on whole seconds; at 180 it reads 9.
            if (waveCooldown % 20 == 0) {
                int secondsLeft = waveCooldown / 20;
                bossBar.m_6456_(new TextComponent("§a准备下一波: " + secondsLeft + "秒"));
            }
        } else startNextWave();
        return false;
    }

    private boolean startNextWave() {
        // Incrementing first makes wave numbers 1-based, read from the list at index currentWave -
        // 1.
        currentWave++;
        // Past the last wave this ends in victory; neither caller uses the returned flag.
        if(currentWave > waves.size()) {
            endEvent(true);
            return true;
        }

        DirectoryWave config = waves.get(currentWave - 1);
        this.nowWave = new Wave();
        // The tracker is given the config's own map, not a copy.
        nowWave.setCamp(config.getEntities());
        nowWave.setCooldown(config.getCooldown());

        // 遍历获取所有生成的怪cam
        for(EntityType<?> mob : config.getEntities().keySet()) {
            for (int i = 0; i < config.getAllAmount(mob); i++) {
                // Each mob gets its own position search; when all 10 tries fail, that mob is
                // skipped, so a wave can spawn fewer than configured.
                BlockPos spawnPos = findSpawnPos();

                if (spawnPos != null) {
                    Entity entity = mob.m_20615_(level);
                    if(entity != null) {
                        entity.m_20035_(spawnPos, 0, 0);
                        if(entity instanceof Mob mobToSpawn) {
                            mobToSpawn.m_6518_(this.level, this.level.m_6436_(entity.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
                        }
                        //设置发光效果
                        if (entity instanceof LivingEntity living) living.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 999999, 0, false, false));
                        this.level.m_7967_(entity);
                        // Only entities actually added to the level are handed to the tracker.
                        nowWave.addEntity(entity);
                    }
                }
            }
        }

        bossBar.m_6456_(new TextComponent("下一波开始"));
        bossBar.m_142711_(1.0f);
        bossBar.m_6451_(BossEvent.BossBarColor.RED);
        // 播放号角音效
        playHornSound();
        return true;
    }

    private void endEvent(boolean victory) {
        // Stored for toward, which adds the ten levels only when this is true.
        this.victory = victory;
        if(victory) {
            bossBar.m_6456_(new TextComponent("§2胜利!"));
            bossBar.m_6451_(BossEvent.BossBarColor.GREEN);
            bossBar.m_142711_(1);
        }
        else {
            //清理剩余生物
            for (Entity entity : nowWave.getAppearEntities()) {
                entity.m_146870_();
            }

            bossBar.m_6456_(new TextComponent("§4入侵已达成"));
            bossBar.m_6451_(BossEvent.BossBarColor.RED);
            bossBar.m_142711_(1);
            //对于玩家的消灭进行销毁
            InvasionManager.clearInvasionsPlayer(this.player.m_142081_());
            MinecraftForge.EVENT_BUS.unregister(this);
            new WaitToRun(() -> {
                this.bossBar.m_7706_();
            }, 200);
        }
    }

    private BlockPos findSpawnPos() {
        // 在中心点20格范围内随机选择位置
        for (int i = 0; i < 10; i++) {
            // nextInt(40) - 20 yields -20 to 19, so a center at x 100 picks x from 80 to 119.
            int xOffset = level.f_46441_.nextInt(40) - 20;
            int zOffset = level.f_46441_.nextInt(40) - 20;
            int x = (int) centerX() + xOffset;
            int z = (int) centerZ() + zOffset;
            // The height is looked up per column, so uneven ground still gets a surface position.
            int y = level.m_6924_(Heightmap.Types.WORLD_SURFACE, x, z);

            BlockPos pos = new BlockPos(x, y, z);
            if (isValidSpawnPos(pos)) return pos;
        }
        // Returns null after 10 failed tries; the caller then skips that mob.
        return null;
    }

    private boolean isValidSpawnPos(BlockPos pos) {
        // Both the chosen block and the one directly above must pass the same state test.
        return level.m_8055_(pos).m_60795_() &&
                level.m_8055_(pos.m_7494_()).m_60795_();
    }

    private void playHornSound() {
        // Passing null as the player leaves no one excluded; the sound plays at the center with
        // volume 2 and pitch 1.
        level.m_6263_(null,
                centerX(), centerY(), centerZ(),
                SoundEvents.f_12355_,
                SoundSource.HOSTILE, 2.0F, 1.0F);
    }

    // 工具方法
    private double centerX() {
        return this.center.m_123341_();
    }

    private double centerY() {
        return this.center.m_123342_();
    }

    private double centerZ() {
        return this.center.m_123343_();
    }

    private boolean hasMoreWaves() {
        // With 5 waves this is true while waves 1 to 4 run, and false on the last.
        return currentWave < waves.size();
    }

    private boolean isBetweenWaves() {
        return waveCooldown > 0;
    }

    /**
     * 数据读取等
     */
    public static class ConfigLoader {
        private static final Gson GSON = new Gson();

        public static int getCoolDown() {
            // Read on each call, so every DirectoryWave takes the value current when it is
            // created.
            return InvasionConfig.COOLDOWN.get();
        }

        public static List<DirectoryWave> getWaves() {
            List<DirectoryWave> mobs = new ArrayList<>();
            // 遍历所有配置的波次
            for (int i = 1; i <= 5; i++) {
                DirectoryWave wave = new DirectoryWave();
                // 读取配置中的字符串列表
                List<? extends String> configList = InvasionConfig.WAVE_CONFIGS.get(i).get();

                for (String entry : configList) {
                    try {
                        // 解析JSON字符串（例如：{"mob":"minecraft:zombie", "count":5}）
                        JsonObject obj = GSON.fromJson(entry, JsonObject.class);
                        String mobId = obj.get("mob").getAsString();
                        int count = obj.get("count").getAsInt();

                        // 解析实体类型
                        ResourceLocation res = new ResourceLocation(mobId);
                        // Unknown ids give null here and are logged as warnings; a repeated id
                        // keeps its first count because addEntityIfNo ignores later ones.
                        EntityType<?> type = ForgeRegistries.ENTITIES.getValue(res);
                        //忽略重复项
                        if (type != null) wave.addEntityIfNo(type, count);
                        else KamenridergavvMod.LOGGER.warn("未知生物ID: " + mobId);

                    } catch (Exception e) {
                        KamenridergavvMod.LOGGER.error("解析波次配置失败: " + entry, e);
                    }
                }
                mobs.add(wave);
            }
            return mobs;
        }
    }
}
