// Stand-in for org.bukkit.craftbukkit.v1_9_R2.CraftServer (the server of this version).
package org.bukkit.craftbukkit.v1_9_R2;

import standin.StandinServer;

public class CraftServer extends StandinServer {
    public CraftServer() {
        super();
    }
}
