// Stand-in for Expo modules core: an activity result as the host hands it to a module.
package expo.modules.kotlin.events

/**
 * Drops the result Intent that Expo's payload carries.
 */
data class OnActivityResultPayload(val requestCode: Int, val resultCode: Int)
