package net.welbero.kamenridergavv.command;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.welbero.kamenridergavv.procedures.BitterGavvSpawnOrderProcedure;
import net.welbero.kamenridergavv.procedures.GochipodEnergyAddProcedure;
import net.welbero.kamenridergavv.procedures.GochipodEnergyGetProcedure;
import net.welbero.kamenridergavv.procedures.GochipodEnergySetProcedure;
import net.welbero.kamenridergavv.procedures.MangeToEyesProcedure;
import net.welbero.kamenridergavv.procedures.SetBetterGavvProcedure;
import net.welbero.kamenridergavv.procedures.SetGlanewtProcedure;
import net.welbero.kamenridergavv.procedures.SetValenProcedure;
import net.welbero.kamenridergavv.procedures.SetVramProcedure;
import net.welbero.kamenridergavv.procedures.TestProceduresProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ManageToGavvCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The permission check sits on the root literal, so every subcommand needs op level 4, the
		// highest level.
		event.getDispatcher().register(Commands.literal("manageToGavv").requires(s -> s.hasPermission(4))
				.then(Commands.literal("eyes")
						.then(Commands.argument("player", EntityArgument.players())
								.then(Commands.argument("limit", DoubleArgumentType.doubleArg()).executes(arguments -> {
									ServerLevel world = arguments.getSource().getLevel();
									double x = arguments.getSource().getPosition().x();
									double y = arguments.getSource().getPosition().y();
									double z = arguments.getSource().getPosition().z();
									Entity entity = arguments.getSource().getEntity();
									// Sources without an entity, such as the server console, get a
									// fake player instead, so the procedures always receive a
									// non-null entity.
									if (entity == null)
										entity = FakePlayerFactory.getMinecraft(world);
									entity.getDirection();
									MangeToEyesProcedure.execute(arguments, entity);
									// Every branch returns 0, so /execute store result records 0
									// whatever the procedure did.
									return 0;
								}))))

				.then(Commands.literal("Rider")
						.then(Commands.literal("Gavv")
								.then(Commands.argument("player", EntityArgument.player())
										.then(Commands.argument("become", BoolArgumentType.bool()).executes(arguments -> {
											ServerLevel world = arguments.getSource().getLevel();
											double x = arguments.getSource().getPosition().x();
											double y = arguments.getSource().getPosition().y();
											double z = arguments.getSource().getPosition().z();
											Entity entity = arguments.getSource().getEntity();
											if (entity == null)
												entity = FakePlayerFactory.getMinecraft(world);
											entity.getDirection();
											// The "Gavv" literal dispatches to
											// SetGlanewtProcedure; each Rider literal maps to its
											// own Set procedure.
											SetGlanewtProcedure.execute(world, arguments, entity);
											return 0;
										}))))
						.then(Commands.literal("Valen")
								.then(Commands.argument("player", EntityArgument.player())
										.then(Commands.argument("become", BoolArgumentType.bool()).executes(arguments -> {
											ServerLevel world = arguments.getSource().getLevel();
											double x = arguments.getSource().getPosition().x();
											double y = arguments.getSource().getPosition().y();
											double z = arguments.getSource().getPosition().z();
											Entity entity = arguments.getSource().getEntity();
											if (entity == null)
												entity = FakePlayerFactory.getMinecraft(world);
											entity.getDirection();
											SetValenProcedure.execute(world, arguments, entity);
											return 0;
										}))))
						.then(Commands.literal("Vram")
								.then(Commands.argument("player", EntityArgument.player())
										.then(Commands.argument("become", BoolArgumentType.bool()).executes(arguments -> {
											ServerLevel world = arguments.getSource().getLevel();
											double x = arguments.getSource().getPosition().x();
											double y = arguments.getSource().getPosition().y();
											double z = arguments.getSource().getPosition().z();
											Entity entity = arguments.getSource().getEntity();
											if (entity == null)
												entity = FakePlayerFactory.getMinecraft(world);
											entity.getDirection();
											SetVramProcedure.execute(world, arguments, entity);
											return 0;
										}))))
						.then(Commands.literal("BitterGavv")
								.then(Commands.argument("player", EntityArgument.player())
										.then(Commands.argument("become", BoolArgumentType.bool()).executes(arguments -> {
											ServerLevel world = arguments.getSource().getLevel();
											double x = arguments.getSource().getPosition().x();
											double y = arguments.getSource().getPosition().y();
											double z = arguments.getSource().getPosition().z();
											Entity entity = arguments.getSource().getEntity();
											if (entity == null)
												entity = FakePlayerFactory.getMinecraft(world);
											entity.getDirection();
											// The "BitterGavv" literal dispatches to
											// SetBetterGavvProcedure.
											SetBetterGavvProcedure.execute(world, arguments, entity);
											return 0;
										})))))

				.then(Commands.literal("bitterGavvSpawn")
						.then(Commands.argument("spawn", BoolArgumentType.bool()).executes(arguments -> {
							ServerLevel world = arguments.getSource().getLevel();
							double x = arguments.getSource().getPosition().x();
							double y = arguments.getSource().getPosition().y();
							double z = arguments.getSource().getPosition().z();
							Entity entity = arguments.getSource().getEntity();
							if (entity == null)
								entity = FakePlayerFactory.getMinecraft(world);
							entity.getDirection();
							// Only the world and the arguments are passed here; the resolved
							// entity is not handed on.
							BitterGavvSpawnOrderProcedure.execute(world, arguments);
							return 0;
						})))

				.then(Commands.literal("gochipod")
						.then(Commands.argument("player", EntityArgument.player()).executes(arguments -> {
							ServerLevel world = arguments.getSource().getLevel();
							double x = arguments.getSource().getPosition().x();
							double y = arguments.getSource().getPosition().y();
							double z = arguments.getSource().getPosition().z();
							Entity entity = arguments.getSource().getEntity();
							if (entity == null)
								entity = FakePlayerFactory.getMinecraft(world);
							entity.getDirection();
							// With only a player given, this branch reads energy; a trailing
							// number sets it, and "add" followed by a number adds it.
							GochipodEnergyGetProcedure.execute(arguments, entity);
							return 0;
						}).then(Commands.argument("energy", DoubleArgumentType.doubleArg()).executes(arguments -> {
							ServerLevel world = arguments.getSource().getLevel();
							double x = arguments.getSource().getPosition().x();
							double y = arguments.getSource().getPosition().y();
							double z = arguments.getSource().getPosition().z();
							Entity entity = arguments.getSource().getEntity();
							if (entity == null)
								entity = FakePlayerFactory.getMinecraft(world);
							entity.getDirection();
							GochipodEnergySetProcedure.execute(arguments);
							return 0;
						})).then(
								Commands.literal("add").then(Commands.argument("energy", DoubleArgumentType.doubleArg())
										.executes(arguments -> {
											ServerLevel world = arguments.getSource().getLevel();
											double x = arguments.getSource().getPosition().x();
											double y = arguments.getSource().getPosition().y();
											double z = arguments.getSource().getPosition().z();
											Entity entity = arguments.getSource().getEntity();
											if (entity == null)
												entity = FakePlayerFactory.getMinecraft(world);
											entity.getDirection();
											GochipodEnergyAddProcedure.execute(arguments);
											return 0;
										})))))

				.then(Commands.literal("test").executes(arguments -> {
					ServerLevel world = arguments.getSource().getLevel();
					double x = arguments.getSource().getPosition().x();
					double y = arguments.getSource().getPosition().y();
					double z = arguments.getSource().getPosition().z();
					Entity entity = arguments.getSource().getEntity();
					if (entity == null)
						entity = FakePlayerFactory.getMinecraft(world);
					entity.getDirection();
					TestProceduresProcedure.execute();
					return 0;
				})));
	}
}
