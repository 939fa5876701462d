// Stand-in for org.bukkit.craftbukkit.v1_14_R1.CraftServer (the server of this version).
package org.bukkit.craftbukkit.v1_14_R1;

import standin.StandinServer;

public class CraftServer extends StandinServer {
    public CraftServer() {
        super();
    }
}
