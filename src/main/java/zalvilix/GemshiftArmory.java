/*
 * Sets up the mod at startup: it builds the shared armor material, registers one item under the
 * mod's namespace, and adds that item to a creative inventory tab. The material must exist before
 * the item is built, because the item's constructor reads it from a static field. The registered
 * item is kept in a static field so the tab callback, which runs later, can add it.
 */
package zalvilix;

import zalvilix.item.GemshiftArmoryItem;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GemshiftArmory implements ModInitializer {
	/**
	 * Serves as the namespace for the item id, the repair tag and the equipment asset key, and as
	 * the logger name.
	 */
	public static final String MOD_ID = "gemshift-armory-utohhsic";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	/**
	 * Null until onInitialize runs; the creative-tab callback reads it only after that.
	 */
	public static class_1792 GEMSHIFT_ARMORY_ITEM;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Gemshift Armory Mod!");

		// Must run first: GemshiftArmoryItem's constructor passes GEMSHIFT_MAT into its settings,
		// and that field stays null until init runs.
		ModArmorMaterials.init();

		// Register the item first
		class_2960 itemId = class_2960.method_60655(MOD_ID, "zalvilix");
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);
		GEMSHIFT_ARMORY_ITEM = registerItem(itemKey, settings -> new GemshiftArmoryItem(settings.method_7889(1)), new class_1792.class_1793().method_63686(itemKey).method_7889(1));

		// Add the item to its creative tab
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> entries.method_45421(GEMSHIFT_ARMORY_ITEM));

		LOGGER.info("Gemshift Armory initialized with 8 modes: Chameleon, Magnet, Glider, Miner, Spiked, Frostbound, Grappler, Runestone");
	}

	/**
	 * Applies the key to the settings, lets the factory build the item, registers it under the
	 * same key and returns it typed as T, so callers keep the concrete class.
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
		class_1792.class_1793 idSettings = settings.method_63686(key);
		T item = factory.apply(idSettings);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
