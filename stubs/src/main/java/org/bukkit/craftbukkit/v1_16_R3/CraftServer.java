// Stand-in for org.bukkit.craftbukkit.v1_16_R3.CraftServer (the server of this version).
package org.bukkit.craftbukkit.v1_16_R3;

import standin.StandinServer;

public class CraftServer extends StandinServer {
    public CraftServer() {
        super();
    }
}
