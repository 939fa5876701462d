package sv.file14.procosmetics;

import java.util.UUID;

public class UuidStrings {

    /**
     * @return the UUID as the database keys it (the dashed form)
     */
    public static String format(UUID uuid) {
        return uuid.toString();
    }
}
