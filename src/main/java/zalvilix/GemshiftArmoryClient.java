/*
 * Client-only entry point that registers nothing on the client.
 */
package zalvilix;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class GemshiftArmoryClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
