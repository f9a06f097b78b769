// Stand-in of the server API.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    /**
     * No amount here; Bukkit's ItemStack(type) holds a stack of one.
     */
    private final Material type;
    private ItemMeta meta;

    public ItemStack(Material type) {
        if (type == null)
            throw new IllegalArgumentException("Material cannot be null");
        this.type = type;
    }

    public Material getType() { return type; }

    public ItemMeta getItemMeta() { return type == Material.AIR ? null : meta == null ? new ItemMeta() : meta.clone(); }

    public boolean hasItemMeta() { return meta != null; }

    public void setItemMeta(ItemMeta meta) { this.meta = meta.clone(); }

    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        meta = getItemMeta();
        meta.addEnchant(enchantment, level, true);
    }

    public boolean isSimilar(ItemStack other) { return other != null && type == other.type && Objects.equals(meta, other.meta); }

    @Override
    public String toString() { return type + (meta == null ? "" : " " + meta); }
}
