/*
 * Registers the operator command tree manageToGavv when the command-registration event fires, and
 * maps each subcommand path to one procedure call. Every executable node reads the source's level,
 * position and entity the same way. It falls back to a fake player when the source has no entity
 * and calls m_6350_ on that entity. It then hands the parsed command context to a procedure, which
 * can read the arguments declared on its branch by name. The branches cover eyes with a player and
 * a limit, four Rider forms each taking a player and a become flag, a spawn order, gochipod energy
 * get, set and add, and a test hook.
 */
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

/**
 * The annotation subscribes the class's static methods to the event bus, so registerCommand needs
 * no manual wiring.
 */
@Mod.EventBusSubscriber
public class ManageToGavvCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// All subcommands hang off this one literal, so the requirement predicate, called on the
		// source with 4, gates the whole tree at once.
		event.getDispatcher().register(Commands.m_82127_("manageToGavv").requires(s -> s.m_6761_(4))
				.then(Commands.m_82127_("eyes")
						.then(Commands.m_82129_("player", EntityArgument.m_91470_())
								.then(Commands.m_82129_("limit", DoubleArgumentType.doubleArg()).executes(arguments -> {
									// Each executes block below repeats this same setup; a
									// procedure sees only the context plus whichever of level and
									// entity its call passes.
									ServerLevel world = arguments.getSource().m_81372_();
									double x = arguments.getSource().m_81371_().m_7096_();
									double y = arguments.getSource().m_81371_().m_7098_();
									double z = arguments.getSource().m_81371_().m_7094_();
									Entity entity = arguments.getSource().m_81373_();
									// A source without an entity, such as the server console, gets
									// this level's fake player instead, so the next line never
									// dereferences null.
									if (entity == null)
										entity = FakePlayerFactory.getMinecraft(world);
									entity.m_6350_();
									// The procedure gets the entity as well as the context, so it
									// can resolve the player and limit arguments itself.
									MangeToEyesProcedure.execute(arguments, entity);
									// Every branch hands 0 back to the dispatcher, whatever the
									// procedure did.
									return 0;
								}))))

				.then(Commands.m_82127_("Rider")
						.then(Commands.m_82127_("Gavv")
								.then(Commands.m_82129_("player", EntityArgument.m_91466_())
										.then(Commands.m_82129_("become", BoolArgumentType.bool()).executes(arguments -> {
											ServerLevel world = arguments.getSource().m_81372_();
											double x = arguments.getSource().m_81371_().m_7096_();
											double y = arguments.getSource().m_81371_().m_7098_();
											double z = arguments.getSource().m_81371_().m_7094_();
											Entity entity = arguments.getSource().m_81373_();
											if (entity == null)
												entity = FakePlayerFactory.getMinecraft(world);
											entity.m_6350_();
											// The Gavv branch calls SetGlanewtProcedure, while
											// BitterGavv below calls SetBetterGavvProcedure; each
											// Rider branch passes level, context and entity.
											SetGlanewtProcedure.execute(world, arguments, entity);
											return 0;
										}))))
						.then(Commands.m_82127_("Valen")
								.then(Commands.m_82129_("player", EntityArgument.m_91466_())
										.then(Commands.m_82129_("become", BoolArgumentType.bool()).executes(arguments -> {
											ServerLevel world = arguments.getSource().m_81372_();
											double x = arguments.getSource().m_81371_().m_7096_();
											double y = arguments.getSource().m_81371_().m_7098_();
											double z = arguments.getSource().m_81371_().m_7094_();
											Entity entity = arguments.getSource().m_81373_();
											if (entity == null)
												entity = FakePlayerFactory.getMinecraft(world);
											entity.m_6350_();
											SetValenProcedure.execute(world, arguments, entity);
											return 0;
										}))))
						.then(Commands.m_82127_("Vram")
								.then(Commands.m_82129_("player", EntityArgument.m_91466_())
										.then(Commands.m_82129_("become", BoolArgumentType.bool()).executes(arguments -> {
											ServerLevel world = arguments.getSource().m_81372_();
											double x = arguments.getSource().m_81371_().m_7096_();
											double y = arguments.getSource().m_81371_().m_7098_();
											double z = arguments.getSource().m_81371_().m_7094_();
											Entity entity = arguments.getSource().m_81373_();
											if (entity == null)
												entity = FakePlayerFactory.getMinecraft(world);
											entity.m_6350_();
											SetVramProcedure.execute(world, arguments, entity);
											return 0;
										}))))
						.then(Commands.m_82127_("BitterGavv")
								.then(Commands.m_82129_("player", EntityArgument.m_91466_())
										.then(Commands.m_82129_("become", BoolArgumentType.bool()).executes(arguments -> {
											ServerLevel world = arguments.getSource().m_81372_();
											double x = arguments.getSource().m_81371_().m_7096_();
											double y = arguments.getSource().m_81371_().m_7098_();
											double z = arguments.getSource().m_81371_().m_7094_();
											Entity entity = arguments.getSource().m_81373_();
											if (entity == null)
												entity = FakePlayerFactory.getMinecraft(world);
											entity.m_6350_();
											SetBetterGavvProcedure.execute(world, arguments, entity);
											return 0;
										})))))

				.then(Commands.m_82127_("bitterGavvSpawn")
						.then(Commands.m_82129_("spawn", BoolArgumentType.bool()).executes(arguments -> {
							ServerLevel world = arguments.getSource().m_81372_();
							double x = arguments.getSource().m_81371_().m_7096_();
							double y = arguments.getSource().m_81371_().m_7098_();
							double z = arguments.getSource().m_81371_().m_7094_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null)
								entity = FakePlayerFactory.getMinecraft(world);
							entity.m_6350_();
							// The spawn order receives the level and the context only; the
							// resolved entity is not passed on.
							BitterGavvSpawnOrderProcedure.execute(world, arguments);
							return 0;
						})))

				.then(Commands.m_82127_("gochipod")
						.then(Commands.m_82129_("player", EntityArgument.m_91466_()).executes(arguments -> {
							ServerLevel world = arguments.getSource().m_81372_();
							double x = arguments.getSource().m_81371_().m_7096_();
							double y = arguments.getSource().m_81371_().m_7098_();
							double z = arguments.getSource().m_81371_().m_7094_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null)
								entity = FakePlayerFactory.getMinecraft(world);
							entity.m_6350_();
							// Only the get path passes the entity; the set and add procedures
							// below work from the context alone.
							GochipodEnergyGetProcedure.execute(arguments, entity);
							return 0;
						}).then(Commands.m_82129_("energy", DoubleArgumentType.doubleArg()).executes(arguments -> {
							ServerLevel world = arguments.getSource().m_81372_();
							double x = arguments.getSource().m_81371_().m_7096_();
							double y = arguments.getSource().m_81371_().m_7098_();
							double z = arguments.getSource().m_81371_().m_7094_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null)
								entity = FakePlayerFactory.getMinecraft(world);
							entity.m_6350_();
							// Example: gochipod <player> 50 lands here and sets the value, whereas
							// gochipod <player> add 50 routes to the add procedure below.
							GochipodEnergySetProcedure.execute(arguments);
							return 0;
						})).then(
								Commands.m_82127_("add").then(Commands.m_82129_("energy", DoubleArgumentType.doubleArg())
										.executes(arguments -> {
											ServerLevel world = arguments.getSource().m_81372_();
											double x = arguments.getSource().m_81371_().m_7096_();
											double y = arguments.getSource().m_81371_().m_7098_();
											double z = arguments.getSource().m_81371_().m_7094_();
											Entity entity = arguments.getSource().m_81373_();
											if (entity == null)
												entity = FakePlayerFactory.getMinecraft(world);
											entity.m_6350_();
											GochipodEnergyAddProcedure.execute(arguments);
											return 0;
										})))))

				.then(Commands.m_82127_("test").executes(arguments -> {
					ServerLevel world = arguments.getSource().m_81372_();
					double x = arguments.getSource().m_81371_().m_7096_();
					double y = arguments.getSource().m_81371_().m_7098_();
					double z = arguments.getSource().m_81371_().m_7094_();
					Entity entity = arguments.getSource().m_81373_();
					if (entity == null)
						entity = FakePlayerFactory.getMinecraft(world);
					entity.m_6350_();
					// The test hook takes no arguments and passes on nothing from the level,
					// position or entity read above.
					TestProceduresProcedure.execute();
					return 0;
				})));
	}
}
