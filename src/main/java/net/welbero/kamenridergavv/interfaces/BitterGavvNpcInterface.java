/*
 * Lets an NPC type store and expose the UUID of a master.
 */
package net.welbero.kamenridergavv.interfaces;

import java.util.UUID;

public interface BitterGavvNpcInterface {

    public void setMaster(UUID uuid);

    public UUID getMaster();
}
