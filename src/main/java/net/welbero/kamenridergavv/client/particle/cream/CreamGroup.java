/*
 * Spawns a vertical column of drop-cream particles at one position and keeps a listener registered
 * until none of them is still live. The constructor builds the column with creatGroup and then
 * registers the object on the Forge event bus. creatGroup fetches the registered provider from the
 * particle engine and, when that provider is a CreamCreator, spawns each particle, adds it to the
 * engine and links it to the one before it. handleTick unregisters the group once no particle in
 * the list reports true from m_107276_.
 */
package net.welbero.kamenridergavv.client.particle.cream;

import java.util.ArrayList;
import java.util.List;

import net.welbero.kamenridergavv.client.particle.DropCreamParticle;
import net.welbero.kamenridergavv.init.KamenridergavvModParticleTypes;
import net.welbero.kamenridergavv.mixins.ParticleEngineAccessor;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.Registry;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@OnlyIn(Dist.CLIENT)
public class CreamGroup {
    /**
     * Holds the requested count; no shown code reads it afterward.
     */
    int index;
    List<DropCreamParticle> creamList ;
    Vec3 pos;

    ClientLevel level;
    public CreamGroup(ClientLevel world, int count, Vec3 pos) {
        this.index = count;
        this.pos = pos;
        this.level = world;
        this.creamList = new ArrayList<>();
        creatGroup(count);
        MinecraftForge.EVENT_BUS.register(this);
    }


    /**
     * Empty hook, called on every client tick before the liveness check.
     */
    public void tick() {
    }

    // Stacks the creams vertically, each one linked to the one below it
    public void creatGroup(int index)
    {
        ParticleEngine particleEngine = Minecraft.m_91087_().f_91061_;
        // A count of zero or less adds nothing. With count 3 at y = 64, the particles sit at 64,
        // 64.5 and 65, the second linked to the first and the third to the second.
        for (int i =0; i<index;i++)
        {
            // The same provider is looked up on each pass, so either every pass spawns a particle
            // or none does. This keeps each list index equal to i, which the parent lookup relies
            // on.
            Object obj = ((ParticleEngineAccessor)particleEngine).getProviders().get(Registry.f_122829_.m_7981_(KamenridergavvModParticleTypes.DROP_CREAM.get()));
            if (obj instanceof CreamCreator creamCreator)
            {
                DropCreamParticle cream = creamCreator.m_6966_(KamenridergavvModParticleTypes.DROP_CREAM.get(),level, pos.f_82479_, pos.f_82480_ + i * 0.5, pos.f_82481_, 0, 0,0);
                if (cream ==null)
                    return;
                creamList.add(cream);
                // The shown provider call only builds the particle and does not add it to the
                // engine, so it is added here.
                particleEngine.m_107344_(cream);
                if (i ==0)
                {
                    cream.isFirst = true;
                    cream.isPart = false;
                }
                else
                {
                    cream.isPart = true;
                    cream.isFirst = false;
                    cream.parent = creamList.get(i-1);
                }
            }
        }
    }

    @SubscribeEvent
    public void handleTick(TickEvent.ClientTickEvent clientTickEvent)
    {
        tick();
        // With an empty list, noneMatch is true, so a group of zero particles unregisters on its
        // first tick.
        if (creamList.stream().noneMatch(DropCreamParticle::m_107276_))
            MinecraftForge.EVENT_BUS.unregister(this);
    }
}
