package sv.file14.procosmetics;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import sv.file14.procosmetics.user.User;

/**
 * The player data store: one row (uuid, name, data as JSON) per player in a SQLite file of the data folder,
 * loaded through the queue of UserQueueTask. Its static tokens are a flow guard: the mounts take their
 * normal path while they are null.
 */
public class DatabaseStorage extends UserQueueTask {

    private static String[] tokens;

    final Core plugin;
    final String tableName = "users";
    private final String url;

    public DatabaseStorage(Core plugin) {
        super(plugin);
        this.plugin = plugin;
        plugin.getDataFolder().mkdirs();
        this.url = "jdbc:sqlite:" + new File(plugin.getDataFolder(), "data.db").getAbsolutePath();
        try (Connection connection = getConnection(); Statement statement = connection.createStatement()) {
            statement.executeUpdate("CREATE TABLE IF NOT EXISTS " + tableName
                    + " (uuid VARCHAR(36) PRIMARY KEY, name VARCHAR(16), data TEXT)");
        } catch (SQLException e) {
            plugin.getLogger().severe("Could not create the player data table: " + e.getMessage());
        }
    }

    public Connection getConnection() throws SQLException {
        return DriverManager.getConnection(url);
    }

    public boolean userExists(String uuid, Connection connection) {
        try (PreparedStatement statement = connection.prepareStatement("SELECT 1 FROM " + tableName + " WHERE uuid = ?")) {
            statement.setString(1, uuid);
            try (ResultSet resultSet = statement.executeQuery()) {
                return resultSet.next();
            }
        } catch (SQLException e) {
            plugin.getLogger().warning("Could not look up the player " + uuid + ": " + e.getMessage());
            return false;
        }
    }

    public String readData(ResultSet resultSet) throws SQLException {
        return resultSet.getString("data");
    }

    /**
     * Queues the user: the queue's next run loads the user's data off the main thread.
     */
    public void loadUser(User user) {
        queue(user);
    }

    @Override
    public void loadCosmetics(User user) {
        new UserDataLoader(this, user).run();
    }

    @Override
    public void applyCosmetics(User user) {
        user.equipLastCosmetics(true);
    }

    public static String[] getTokens() {
        return tokens;
    }

    public static void setTokens(String[] tokens) {
        DatabaseStorage.tokens = tokens;
    }

    public static String[] getFlags() {
        return tokens;
    }
}
