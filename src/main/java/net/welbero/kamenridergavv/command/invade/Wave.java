/*
 * Collects the entities of one wave, sets the camp map inherited from DirectoryWave, and reports
 * through surplus() how many of its entities still return true from m_6084_.
 */
package net.welbero.kamenridergavv.command.invade;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class Wave extends DirectoryWave{

    private List<Entity> entities = new ArrayList<>();

    //NoArgsConstructor
    public Wave(){}

    public Wave(List<Entity> entities){
        // Keeps the caller's list itself, so changes through either reference are seen by both.
        this.entities = entities;
    }

    public void setCamp(Map<EntityType<?>, Integer> camp){
        this.camp = camp;
    }

    public void addEntities(Entity... entity){
        this.entities.addAll(Arrays.asList(entity));
    }

    public void addEntity(Entity entity){
        this.entities.add(entity);
    }

    /**
     * Walks the whole list on each call; three entities, one returning false, give 2.
     */
    public int surplus(){
        int num = 0;
        for (Entity entity : entities) {
            if (entity.m_6084_()){
                num++;
            }
        }
        return num;
    }

    public List<Entity> getAppearEntities() {
        return entities;
    }
}
