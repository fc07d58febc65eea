/*
 * Unlike the game's launcher of this name, which starts the full client, this loads one mod folder
 * or jar, registers the static @SubscribeEvent methods of its client Forge-bus subscribers, builds
 * a player and level from key=value settings, and records one frame: RenderGuiEvent.Pre, a Post
 * overlay event per VanillaGuiOverlay sharing one GuiGraphics, then RenderGuiEvent.Post, with the
 * hydration rule read before and after that last event.
 */
package net.minecraft.client.main;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URLClassLoader;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.mojang.blaze3d.platform.Window;

import net.mcreator.humanoid.init.HumanoidModGameRules;
import net.mcreator.humanoid.network.HumanoidModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Stand-in for the game client and Forge: loads a mod as Forge does, sets up the player and level
 * from key=value arguments, draws one GUI frame and prints what was drawn.
 */
public class Main {
    private static final String DEFAULTS = "health=20 maxHealth=20 air=300 creative=false capability=true"
            + " playerhealth=100 Water=24 stamina=600 HUMANOID_DAMAGE_SYSTEM=false HUMANOID_HYDRATION=true"
            + " width=427 height=240";

    private final List<Method> listeners = new ArrayList<>();
    private Window window;

    public static void main(String[] args) throws Exception {
        Main client = new Main();
        client.load(Path.of(args[0]));
        client.setUp(Arrays.copyOfRange(args, 1, args.length));
        client.drawFrame().forEach(System.out::println);
    }

    /** Creates the jar's or folder's @Mod class, and registers its client subscribers on the Forge bus. */
    public Object load(Path path) throws Exception {
        // Only this one folder or jar is read, and only the first modId in its mods.toml is
        // matched, where Forge takes every mod entry of every mod file.
        try (FileSystem jar = Files.isDirectory(path) ? null : FileSystems.newFileSystem(path)) {
            Path root = jar == null ? path : jar.getPath("/");
            Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]*)\"")
                    .matcher(Files.readString(root.resolve("META-INF/mods.toml")));
            if (!modId.find()) {
                throw new IllegalArgumentException("no modId in the mods.toml of " + path);
            }
            ClassLoader loader = new URLClassLoader(new URL[] {path.toUri().toURL()}, Main.class.getClassLoader());
            List<String> classNames;
            try (Stream<Path> files = Files.walk(root)) {
                classNames = files.map(file -> root.relativize(file).toString()).filter(name -> name.endsWith(".class"))
                        .map(name -> name.substring(0, name.length() - 6).replace('/', '.')).sorted().toList();
            }
            Object mod = null;
            for (String className : classNames) {
                Class<?> type = Class.forName(className, false, loader);
                Mod modClass = type.getAnnotation(Mod.class);
                if (modClass != null && modClass.value().equals(modId.group(1))) {
                    mod = type.getConstructor().newInstance();
                }
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && subscriber.modid().equals(modId.group(1))
                        && subscriber.bus() == Mod.EventBusSubscriber.Bus.FORGE
                        && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                    for (Method method : type.getMethods()) {
                        if (Modifier.isStatic(method.getModifiers()) && method.isAnnotationPresent(SubscribeEvent.class)) {
                            listeners.add(method);
                        }
                    }
                }
            }
            if (mod == null) {
                throw new IllegalStateException("no @Mod(\"" + modId.group(1) + "\") class in " + path);
            }
            return mod;
        }
    }

    /** Sets up the player, level and screen; each key left out keeps its value in DEFAULTS. */
    public void setUp(String... settings) {
        Map<String, String> values = new HashMap<>();
        for (String setting : (DEFAULTS + " " + String.join(" ", settings)).split(" +")) {
            values.put(setting.split("=")[0], setting.substring(setting.indexOf('=') + 1));
        }
        if (values.size() > DEFAULTS.split(" ").length) {
            throw new IllegalArgumentException("the settings are " + DEFAULTS);
        }
        LocalPlayer player = new LocalPlayer();
        player.health = Float.parseFloat(values.get("health"));
        player.maxHealth = Float.parseFloat(values.get("maxHealth"));
        player.air = Integer.parseInt(values.get("air"));
        player.m_150110_().f_35937_ = Boolean.parseBoolean(values.get("creative"));
        if (Boolean.parseBoolean(values.get("capability"))) {
            HumanoidModVariables.PlayerVariables vars = new HumanoidModVariables.PlayerVariables();
            vars.playerhealth = Double.parseDouble(values.get("playerhealth"));
            vars.Water = Double.parseDouble(values.get("Water"));
            vars.stamina = Double.parseDouble(values.get("stamina"));
            player.capabilities.put(HumanoidModVariables.PLAYER_VARIABLES_CAPABILITY, vars);
        }
        ClientLevel level = new ClientLevel();
        Map<GameRules.Key<?>, GameRules.Value<?>> rules = level.m_46469_().rules;
        rules.put(HumanoidModGameRules.HUMANOID_DAMAGE_SYSTEM, new GameRules.BooleanValue(Boolean.parseBoolean(values.get("HUMANOID_DAMAGE_SYSTEM"))));
        rules.put(HumanoidModGameRules.HUMANOID_HYDRATION, new GameRules.BooleanValue(Boolean.parseBoolean(values.get("HUMANOID_HYDRATION"))));
        Minecraft.m_91087_().f_91074_ = player;
        Minecraft.m_91087_().f_91073_ = level;
        window = new Window(Integer.parseInt(values.get("width")), Integer.parseInt(values.get("height")));
    }

    /** Each draw call of one GUI frame, then the hydration rule while the overlays drew and after. */
    public List<String> drawFrame() throws ReflectiveOperationException {
        GuiGraphics guiGraphics = new GuiGraphics();
        post(new RenderGuiEvent.Pre());
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            post(new RenderGuiOverlayEvent.Post(window, guiGraphics, overlay.type()));
        }
        List<String> lines = new ArrayList<>(guiGraphics.draws);
        lines.add("HUMANOID_HYDRATION while drawing: " + hydrationRule());
        post(new RenderGuiEvent.Post());
        lines.add("HUMANOID_HYDRATION after the frame: " + hydrationRule());
        return lines;
    }

    private static boolean hydrationRule() {
        return Minecraft.m_91087_().f_91073_.m_46469_().m_46207_(HumanoidModGameRules.HUMANOID_HYDRATION);
    }

    /** To each listener whose parameter takes the event, HIGHEST priority first. */
    private void post(Object event) throws ReflectiveOperationException {
        // Unlike Forge's bus, cancellation is never checked; listeners are only ordered by
        // priority, with ties kept in the order load found them.
        List<Method> takers = listeners.stream().filter(method -> method.getParameterTypes()[0].isInstance(event))
                .sorted(Comparator.comparing(method -> method.getAnnotation(SubscribeEvent.class).priority())).toList();
        for (Method method : takers) {
            method.invoke(null, event);
        }
    }
}
