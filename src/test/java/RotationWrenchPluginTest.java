/*
 * Runs the plugin through the stub Server: each test may write a config.yml into a temporary
 * plugins folder, starts a server that loads and enables the plugin, feeds it console-style lines,
 * and checks the block's data string and the printed text. start must come before the other
 * helpers, which read the server it sets.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.block.data.type.Slab;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

class RotationWrenchPluginTest {

    @TempDir
    Path plugins;
    Server server;

    void start(String config) throws Exception {
        // Written before the server is built so the plugin reads it when enabled; null leaves the
        // folder empty and the plugin writes its own file.
        if (config != null)
            Files.writeString(Files.createDirectories(plugins.resolve("RotationWrench")).resolve("config.yml"), config);
        server = new Server(getClass().getClassLoader(), plugins);
    }

    String run(String... lines) {
        Arrays.stream(lines).forEach(server::run);
        return server.block.toString();
    }

    boolean printed(String text) { return server.printed.toString().contains(text); }

    Object writtenConfig() throws Exception { return new Yaml().load(Files.readString(plugins.resolve("RotationWrench/config.yml"))); }

    @Test
    void enablingWritesEveryDefaultKeepsSetValuesAndResetsAnInvalidItem() throws Exception {
        start(null);
        Map<String, Map<String, Object>> shipped = (Map) writtenConfig();
        start("wrench:\n  name: Spanner\n  item: no_such_item\n");
        // The second start must keep every shipped key and the set name but reset the unknown item
        // to CARROT_ON_A_STICK.
        shipped.get("wrench").putAll(Map.of("name", "Spanner", "item", "CARROT_ON_A_STICK"));
        assertEquals(shipped, writtenConfig());
        assertTrue(printed("[SEVERE] ERROR"));
    }

    @Test
    void craftingGivesTheWrenchOnlyWithPermission() throws Exception {
        start(null);
        // Nine cells row by row: gold at the top middle, the centre, the middle right and the
        // bottom left.
        String craft = "craft air gold_ingot air air gold_ingot gold_ingot gold_ingot air air";
        // A fresh furnace faces north, so east proves the crafted wrench reached the empty hand.
        assertEquals("furnace[facing=east]", run(craft, "block furnace", "click"));
        // The furnace still faces east; with an empty hand and crafting denied, the click leaves
        // it there.
        assertEquals("furnace[facing=east]", run("hold air", "deny rotationwrench.craft", craft, "click"));
        assertTrue(printed("§cYou don't have permission to craft a wrench"));
    }

    @Test
    void commandGivesPlayersWithPermissionTheWrench() throws Exception {
        start(null);
        run("console rotationwrench", "block furnace");
        assertTrue(printed("to console: Only a player can receive a wrench"));
        assertEquals("furnace[facing=east]", run("/rotationwrench", "click"));
        assertEquals("furnace[facing=east]", run("hold air", "deny rotationwrench.give", "/rotationwrench", "click"));
        assertTrue(printed("§cYou don't have permission to get a wrench"));
    }

    @Test
    void clicksTurnBlocks() throws Exception {
        start(null);
        // Four clicks run north, east, south, west and back to north.
        assertEquals("furnace[facing=north]", run("/rotationwrench", "block furnace", "click", "click", "click", "click"));
        assertTrue(printed("sound ENTITY_FISHING_BOBBER_RETRIEVE volume 1.0 pitch 0.4\nfurnace[facing=south]\n"));
        assertTrue(printed("=west]\n"));
        // Orientable data starts at X, Axis's first constant, so one click gives y.
        assertEquals("oak_log[axis=y]", run("block oak_log", "click"));
        assertEquals("oak_sign[rotation=north_north_east]", run("block oak_sign", "click"));
        // sneak toggles, so it stays on for every later click in this test.
        assertEquals("piston[facing=up]", run("sneak", "block piston", "click"));
        assertEquals("piston[facing=down]", run("click"));
        // Bisected data starts at TOP, its first constant, so the sneaking click flipped the
        // stairs' half.
        assertEquals("oak_stairs[facing=north,half=bottom]", run("block oak_stairs", "click"));
        assertEquals("oak_slab[type=bottom]", run("block oak_slab", "click"));
        // getBlockData hands out a copy, so the edited copy must be written back before clicking.
        Slab slab = (Slab) server.block.getBlockData();
        slab.setType(Slab.Type.DOUBLE);
        server.block.setBlockData(slab);
        assertEquals("oak_slab[type=double]", run("click"));
        assertEquals("oak_door[facing=east,half=top]", run("block oak_door", "click"));
    }

    @Test
    void clicksTurnArmorStands() throws Exception {
        start(null);
        // Yaw starts at 0; a plain click gives 45 and, after sneak, a second gives 60.
        run("/rotationwrench", "stand", "sneak", "stand");
        var stand = new PlayerInteractAtEntityEvent(server.player, server.armorStand, EquipmentSlot.HAND);
        // A cancelled event, and later a denied use permission, must leave yaw at 60.
        stand.setCancelled(true);
        server.getPluginManager().callEvent(stand);
        run("deny rotationwrench.use", "stand");
        assertTrue(printed("yaw 45.0\n") && printed("yaw 60.0\narmor stand yaw 60.0\n"));
    }

    @Test
    void onlyAllowedRightClicksWithTheWrenchInHandTurnThings() throws Exception {
        start("blacklist: [END_PORTAL_FRAME, armor_stand]\nplay-sound: false\n");
        assertEquals("furnace[facing=north]", run("hold stick", "block furnace", "click"));
        assertEquals("end_portal_frame[facing=north]", run("hold air", "/rotationwrench", "block end_portal_frame", "click"));
        run("stand");
        assertEquals("hopper[facing=east]", run("block hopper", "sneak", "click"));
        assertTrue(printed("yaw 0.0") && !printed("sound"));
        // A listener cancelling every BlockBreakEvent must stop the next click from turning the
        // hopper.
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void onBreak(BlockBreakEvent event) { event.setCancelled(true); }
        }, server.plugin);
        assertEquals("hopper[facing=east]", run("click"));
        start(null);
        run("/rotationwrench", "block furnace");
        // A main-hand left click and an off-hand right click must both leave the furnace.
        for (EquipmentSlot hand : EquipmentSlot.values())
            server.getPluginManager().callEvent(new PlayerInteractEvent(server.player,
                    hand == EquipmentSlot.HAND ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK, server.block, hand));
        assertEquals("furnace[facing=north]", run("deny rotationwrench.use", "click"));
    }

    @Test
    void aWrenchMarkedInItsLoreIsRecognized() throws Exception {
        start(null);
        run("/rotationwrench", "block furnace");
        ItemStack wrench = server.player.getInventory().getItemInMainHand();
        // Only the third lore hides rwrench, the first hiding other and the second nothing, so the
        // furnace turns once.
        for (String lore : List.of("§{§o§t§h§e§r§}", "§7rwrench", "§7Wrench §{§r§w§r§e§n§c§h§}")) {
            ItemMeta meta = wrench.getItemMeta();
            meta.setLore(List.of(lore));
            wrench.setItemMeta(meta);
            run("click");
        }
        assertEquals("furnace[facing=east]", server.block.toString());
    }
}
