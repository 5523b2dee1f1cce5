// Stand-in for the game's player: prints chat as "chat: TEXT".
package net.minecraft;

import java.util.UUID;

public class class_746 {
    private final UUID id = UUID.randomUUID();

    public UUID method_5667() {
        return id;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println("chat: " + message);
    }
}
