package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import net.minecraftforge.api.distmarker.Dist;

/** Stand-in for Forge's mod marker: the class Forge creates for the modId of mods.toml. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String value();

    /** A class whose static @SubscribeEvent methods Forge registers on the bus, on the given sides. */
    @Retention(RetentionPolicy.RUNTIME)
    @interface EventBusSubscriber {
        String modid();

        Bus bus();

        Dist[] value();

        enum Bus {
            FORGE, MOD
        }
    }
}
