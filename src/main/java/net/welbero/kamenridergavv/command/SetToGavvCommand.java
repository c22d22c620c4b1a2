/*
 * Registers a command tree, setToGavv eyes, whose three leaves each pass the command's entity to
 * one procedure: alwaysKeep to EyesToKeepProcedure, isGlanewt to EyesToRiderProcedure, and
 * OnlyHenxin to EyesToHenxinProcedure. Forge calls registerCommand when commands are registered
 * because the class is an event bus subscriber. Every leaf resolves the source entity the same
 * way, calls m_6350_ on it, and then runs its procedure.
 */
package net.welbero.kamenridergavv.command;

import net.welbero.kamenridergavv.procedures.EyesToHenxinProcedure;
import net.welbero.kamenridergavv.procedures.EyesToKeepProcedure;
import net.welbero.kamenridergavv.procedures.EyesToRiderProcedure;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SetToGavvCommand {

    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("setToGavv")
            .then(Commands.m_82127_("eyes").then(Commands.m_82127_("alwaysKeep").executes(arguments -> {
                ServerLevel world = arguments.getSource().m_81372_();
                double x = arguments.getSource().m_81371_().m_7096_();
                double y = arguments.getSource().m_81371_().m_7098_();
                double z = arguments.getSource().m_81371_().m_7094_();
                Entity entity = arguments.getSource().m_81373_();
                // A source without an entity, such as the server console, gives null here. The
                // level's fake player is used instead, so the procedure is never passed null.
                if (entity == null)
                    entity = FakePlayerFactory.getMinecraft(world);
                Entity _ent = entity;
                _ent.m_6350_();
    
                EyesToKeepProcedure.execute(_ent);
                // The result is 0 whether or not the procedure changed anything.
                return 0;
            })).then(Commands.m_82127_("isGlanewt").executes(arguments -> {
                ServerLevel world = arguments.getSource().m_81372_();
                double x = arguments.getSource().m_81371_().m_7096_();
                double y = arguments.getSource().m_81371_().m_7098_();
                double z = arguments.getSource().m_81371_().m_7094_();
                Entity entity = arguments.getSource().m_81373_();
                if (entity == null)
                    entity = FakePlayerFactory.getMinecraft(world);
                Entity _ent = entity;
                _ent.m_6350_();
    
                EyesToRiderProcedure.execute(_ent);
                return 0;
            })).then(Commands.m_82127_("OnlyHenxin").executes(arguments -> {
                ServerLevel world = arguments.getSource().m_81372_();
                double x = arguments.getSource().m_81371_().m_7096_();
                double y = arguments.getSource().m_81371_().m_7098_();
                double z = arguments.getSource().m_81371_().m_7094_();
                Entity entity = arguments.getSource().m_81373_();
                if (entity == null)
                    entity = FakePlayerFactory.getMinecraft(world);
                Entity _ent = entity;
                _ent.m_6350_();
    
                EyesToHenxinProcedure.execute(_ent);
                return 0;
            }))));
    }
}
