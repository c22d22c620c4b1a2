/*
 * Places a temporary ice block where the entity is looking, driven by tag values on its chest
 * item. "ice_build_distance" sets how far the ray reaches, and "ice_build_mode" must be true.
 * eyePos casts that ray and returns the hit block's position. If the block there is
 * Blocks.f_50016_, it becomes the default state of Blocks.f_50354_. A WaitToRun task set for 1200
 * later puts f_50016_ back.
 */
package net.welbero.kamenridergavv.procedures;

import api.ankrya.hero_core_api.help.WaitToRun;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class CreateIceProcedure {
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null) return;
        ItemStack fawItemStack = (entity instanceof LivingEntity living) ? living.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_;
        // The ray length comes straight from the chest item's tag, so a different value in that
        // tag changes how far away the ice can appear.
        double faw = fawItemStack.m_41784_().m_128459_("ice_build_distance");
        BlockState ice_block = Blocks.f_50354_.m_49966_();
        Property<?> _deltaprop = ice_block.m_60734_().m_49965_().m_61081_("ice_build");
        // The "ice_build" property is looked up by name and acted on only when it exists on the
        // block as a BooleanProperty that already reads true.
        if (_deltaprop instanceof BooleanProperty _boolprop && ice_block.m_61143_(_boolprop))
            ice_block.m_61124_(_boolprop, true);
        if (fawItemStack.m_41784_().m_128471_("ice_build_mode")) {
            BlockPos pos = eyePos(entity, faw);
            BlockState block = world.m_8055_(pos);
            // Only a position holding f_50016_ is filled, so existing blocks are never
            // overwritten.
            if (block.m_60734_() == Blocks.f_50016_) {
                world.m_7731_(pos, ice_block, 3);
                // Remove the placed ice again after 1200 ticks if it is still there
                new WaitToRun(() -> {
                    // Checking the block again before clearing means that if the ice was broken or
                    // replaced in the meantime, the new block is left alone.
                    if (world.m_8055_(pos).m_60734_() == Blocks.f_50354_) {
                        world.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                    }
                }, 1200);
            }
        }
    }

    /**
     * Builds a ray from m_20299_(1.0F) and returns the block position of whatever it hits.
     */
    private static BlockPos eyePos(Entity entity, double faw) {
        Vec3 vec3 = entity.m_20252_(1.0F);
        // The end point is m_20299_(1.0F) plus vec3 scaled by faw. With vec3 = (0, 0, 1) and faw =
        // 4, the ray ends 4 blocks along z from its start.
        Vec3 vec31 = entity.m_20299_(1.0F).m_82549_(vec3.m_82490_(faw));
        // ClipContext.Block.OUTLINE tests against block outline shapes, and
        // ClipContext.Fluid.WATER also lets water stop the ray.
        BlockHitResult hitResult = entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1.0F), vec31,
                ClipContext.Block.OUTLINE, ClipContext.Fluid.WATER, entity));
        return hitResult.m_82425_();
    }
}
