// Stand-in for Expo modules core: the queue a function runs on.
package expo.modules.kotlin.functions

enum class Queues { MAIN, DEFAULT }
