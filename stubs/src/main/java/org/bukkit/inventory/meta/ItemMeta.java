// Stand-in of the server API.
package org.bukkit.inventory.meta;

import java.util.*;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta extends TreeMap<String, Object> {

    public void setDisplayName(String name) { put("name", name); }

    public void setCustomModelData(Integer data) { put("model", data); }

    public boolean hasCustomModelData() { return get("model") != null; }

    public int getCustomModelData() { return (Integer) get("model"); }

    public void addItemFlags(ItemFlag... flags) { Arrays.stream(flags).forEach(flag -> put(flag.name(), true)); }

    public List<String> getLore() { return (List<String>) get("lore"); }

    public void setLore(List<String> lore) { put("lore", List.copyOf(lore)); }

    /**
     * Ignores the restriction flag and returns nothing; Bukkit's returns whether the meta changed.
     */
    public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) { put(enchantment.name(), level); }

    @Override
    public ItemMeta clone() { return (ItemMeta) super.clone(); }
}
