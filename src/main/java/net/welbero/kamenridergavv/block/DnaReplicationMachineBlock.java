/*
 * Opens a container screen when a player uses the block. On the server, the block gives the
 * network layer a menu provider whose menu is built around a buffer carrying the block's position.
 * On the client, the use only reports success. The block stores and ticks nothing, so all machine
 * behaviour sits in DnaReplicationMachineGuiMenu.
 */
package net.welbero.kamenridergavv.block;

import io.netty.buffer.Unpooled;

import net.welbero.kamenridergavv.world.inventory.DnaReplicationMachineGuiMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

/**
 * Machine block whose only action is opening DnaReplicationMachineGuiMenu at its own position.
 */
public class DnaReplicationMachineBlock extends Block {
	public DnaReplicationMachineBlock() {
		// Hardness 3 and blast resistance 6. The last call turns off occlusion, so neighbouring
		// faces still render next to the block.
		super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_).m_60913_(3f, 6f).m_60955_());
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// The parent's result is discarded; this method answers SUCCESS in every case, on client
		// and server alike.
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		// The position is written into the menu buffer, so the menu and its screen know the block.
		if (entity instanceof ServerPlayer player) {
			// Only a ServerPlayer reaches this branch, so the menu is created on the server and
			// the client gets its screen from the network layer.
			NetworkHooks.openGui(player, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return new TextComponent("Dna Replication Machine");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// The server-side menu reads the position from a fresh buffer of its own,
					// which matches what the client receives.
					return new DnaReplicationMachineGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
				}
			}, pos);
		}
		return InteractionResult.SUCCESS;
	}
}
