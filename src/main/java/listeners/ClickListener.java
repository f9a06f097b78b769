package listeners;

import items.WrenchHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Axis;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.data.Bisected;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.Directional;
import org.bukkit.block.data.Orientable;
import org.bukkit.block.data.Rotatable;
import org.bukkit.block.data.type.Door;
import org.bukkit.block.data.type.Slab;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

import utils.HiddenStringUtils;
import utils.RotationUtil;

/**
 * Rotates blocks and armor stands when a player right-clicks while holding the wrench in the main
 * hand.
 */
public class ClickListener implements Listener {

    private final Logger log = Bukkit.getLogger();
    private final FileConfiguration config;

    public ClickListener(FileConfiguration config) {
        this.config = config;
    }


    @EventHandler
    public void onBlockClick(PlayerInteractEvent event) {
        // Interact events fire once per hand. Keeping only the main hand means one click rotates
        // once.
        if (event.getHand() != EquipmentSlot.HAND)
            return;
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK)
            return;

        // get block
        Block block = event.getClickedBlock();
        // get main hand item
        ItemStack mainHandItem = event.getPlayer().getInventory().getItemInMainHand();

        if (!hasWrenchInHand(mainHandItem))
            return;

        // if block is rotatable
        if (isRotatable(block, event.getPlayer()) && event.getPlayer().hasPermission("rotationwrench.use")) {
            BlockState state = block.getState();

            // handle the rotation of the element
            BlockData rotated = handleRotation(block, event.getPlayer().isSneaking());
            // null check for odd rotation style
            if (rotated == null)
                return;

            // commit block data changes
            state.setBlockData(rotated);
            // Cancelling stops the normal use, such as opening a door or using the item, on the
            // same click.
            event.setCancelled(true);
            // Forces the write and applies physics, so neighbours react to the new orientation.
            state.update(true, true);

            playRotationSound(block.getLocation());
        }
    }

    @EventHandler
    public void onEntityClick(PlayerInteractAtEntityEvent event) {
        // only care about the MAIN_HAND item
        if (event.getHand() != EquipmentSlot.HAND)
            return;
        // only care about armor stands
        if (event.getRightClicked().getType() != EntityType.ARMOR_STAND)
            return;

        ArmorStand armorStand = (ArmorStand) event.getRightClicked();

        // get main hand item
        ItemStack mainHandItem = event.getPlayer().getInventory().getItemInMainHand();

        if (!hasWrenchInHand(mainHandItem))
            return;

        if (event.isCancelled() || !event.getPlayer().hasPermission("rotationwrench.use")
                || RotationUtil.isEntityBlackListed(armorStand.getType(), config))
            return;

        event.setCancelled(true);
        // Each click adds to the current yaw: 45 degrees, or 15 while sneaking. For example, yaw
        // 170 becomes 215, and eight plain clicks make a full turn.
        float yaw = armorStand.getLocation().getYaw();
        float pitch = armorStand.getLocation().getPitch();
        int rotation = 45; // default rotation degrees
        if (event.getPlayer().isSneaking())
            rotation = 15;
        armorStand.setRotation(yaw + rotation, pitch);

        playRotationSound(armorStand.getLocation());
    }

    private void playRotationSound(Location location) {
        if (config.getBoolean("play-sound") && location.getWorld() != null)
            location.getWorld().playSound(location, Sound.ENTITY_FISHING_BOBBER_RETRIEVE, 1f, 0.4f);
    }

    /**
     * A wrench without lore is identified by its custom model data. With lore, the first line must
     * hold the hidden string "rwrench". The meta null check comes before every later getItemMeta
     * call.
     */
    private boolean hasWrenchInHand(ItemStack mainHandItem) {
        // if no main hand item exists
        if (mainHandItem == null)
            return false;

        if (mainHandItem.getItemMeta() == null)
            return false;
        // check if the item is the rotation wrench
        if (!mainHandItem.hasItemMeta())
            return false;
        if (!mainHandItem.getItemMeta().hasCustomModelData())
            return false;
        // without lore, the custom model data identifies the wrench
        if (mainHandItem.getItemMeta().getLore() == null) {
            // if the wrench has an ID of 179932, it's a rwrench
            return mainHandItem.getItemMeta().getCustomModelData() == WrenchHelper.WRENCH_ID;
        }
        else {
            String mainHandLore = mainHandItem.getItemMeta().getLore().get(0);
            // verify that the encoded string "rwrench" is present in the item
            return HiddenStringUtils.hasHiddenString(mainHandLore) &&
                    HiddenStringUtils.extractHiddenString(mainHandLore).equals(WrenchHelper.WRENCH_LORE);
        }
    }

    /**
     *  Gets next applicable {@link BlockFace} that can be rotated in accordance with what the given {@link Directional}
     *  block can be rotated towards.
     *
     * @param directional given block
     * @param isSneaking whether or not the player is sneaking
     * @return next applicable blockface
     */
    private BlockFace getNextBlockFace(Directional directional, boolean isSneaking) {
        // all of the potential rotatable faces
        List<BlockFace> possibleFaces = new ArrayList<>(directional.getFaces());
        // The sneak split applies only when both UP and DOWN are allowed. Otherwise sneaking
        // cycles the same faces as a normal click.
        if (possibleFaces.contains(BlockFace.UP) && possibleFaces.contains(BlockFace.DOWN)) {
            // when Shift is pressed, the block will be rotated UP/DOWN
            if (isSneaking) {
                possibleFaces.removeIf(blockFace -> (blockFace != BlockFace.DOWN && blockFace != BlockFace.UP));
            }
            // otherwise, don't rotate to UP/DOWN and go around the other faces
            else
                possibleFaces.removeIf(blockFace -> (blockFace == BlockFace.DOWN || blockFace == BlockFace.UP));
        }
        // Sorting by enum order gives NORTH, EAST, SOUTH, WEST, then UP, DOWN.
        Collections.sort(possibleFaces);
        // get the next face index, wrapping around at the end
        int currentIndex = possibleFaces.indexOf(directional.getFacing());
        // If the current facing was filtered out, indexOf returns -1, so the result is index 0.
        // For example, a block facing UP goes to NORTH on a plain click. Index 3 of 4 wraps to 0.
        return possibleFaces.get((currentIndex + 1) % possibleFaces.size());
    }

    /**
     *  Checks if a given block can be rotated by the wrench.
     *  This will fire an event to verify that no other plugins are preventing block breaking, therefore restricting
     *  rotating the block.
     *
     * @param block given block
     * @param player player rotating the block
     * @return if the block can be rotated by the wrench
     */
    private boolean isRotatable(Block block, Player player) {
        // null checks
        if (block == null)
            return false;
        // check block data
        BlockData blockData = block.getBlockData();
        // if the block has no rotatable data
        if (!(blockData instanceof Directional) && !(blockData instanceof Rotatable) &&
                !(blockData instanceof Orientable) && !(blockData instanceof Bisected)
                && !(blockData instanceof Slab))
            return false;

        // fire fake block break to check for interfering plugins
        BlockBreakEvent fakeEvent = new BlockBreakEvent(block, player);
        // Any listener that cancels this unexecuted break event blocks the rotation.
        Bukkit.getPluginManager().callEvent(fakeEvent);
        if (fakeEvent.isCancelled())
            return false;

        // return whether or not the block is blacklisted
        return !RotationUtil.isBlockBlacklisted(block, config);
    }

    /**
     *  Returns a block's rotation {@link BlockData} after performing a rotation.
     * @param block given block
     * @return null if rotation type is unsupported by plugin, BlockData if it is.
     */
    private BlockData handleRotation(Block block, boolean isSneaking) {
        BlockData blockData = block.getBlockData();
        // flip top and bottom halves when sneaking, except for doors
        if (!(blockData instanceof Door) && blockData instanceof Bisected && isSneaking) {
            Bisected bisected = (Bisected) blockData;
            bisected.setHalf(bisected.getHalf() == Bisected.Half.TOP ? Bisected.Half.BOTTOM : Bisected.Half.TOP);
            return bisected;
        }
        // handle top and bottom slabs
        else if (blockData instanceof Slab && isSneaking && ((Slab) blockData).getType() != Slab.Type.DOUBLE) {
            Slab slab = (Slab) blockData;
            // TOP and BOTTOM swap.
            slab.setType(slab.getType() == Slab.Type.TOP ? Slab.Type.BOTTOM : Slab.Type.TOP);
            return slab;
        }
        // handle directional rotation
        else if (blockData instanceof Directional) {
            Directional directional = (Directional) blockData;
            directional.setFacing(getNextBlockFace(directional, isSneaking));
            return directional;
        }
        // handle rotatable
        else if (blockData instanceof Rotatable) {
            List<BlockFace> possibleRotations = Arrays.asList(RotationUtil.getOrderedRotatableBlockFaces());
            Rotatable rotatable = (Rotatable) blockData;
            // Uses the fixed order from RotationUtil. An unlisted rotation gives index -1, which
            // wraps to the first entry.
            rotatable.setRotation(possibleRotations.get((possibleRotations.indexOf(rotatable.getRotation()) + 1) % possibleRotations.size()));
            return rotatable;
        }
        // handle orientable rotation
        else if (blockData instanceof Orientable) {
            Orientable orientable = (Orientable) blockData;
            ArrayList<Axis> orientations = new ArrayList<>(orientable.getAxes());
            // Axes sort as X, Y, Z. A log on Y turns to Z, and a block allowing only X and Z
            // alternates between them.
            Collections.sort(orientations);
            orientable.setAxis(orientations.get((orientations.indexOf(orientable.getAxis()) + 1) % orientations.size()));
            return orientable;
        }
        // Reached by a double slab, or a slab or bisected block clicked without sneaking. The caller
        // then leaves the event uncancelled.
        return null;
    }
}
