/*
 * Represents either no path or exactly one held FileSystemPath.
 */
package filesystem.state

import expo.modules.filesystem.FileSystemPath

sealed class PathState {
  /**
   * Singleton, so every empty state is the same instance.
   */
  object Empty : PathState()
  class Present(val path: FileSystemPath) : PathState()
}
