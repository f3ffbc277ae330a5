// Stand-in for expo-file-system's FileSystemPath, whose Android classes no reachable registry serves:
// a file system path, the one thing PathState holds.
package expo.modules.filesystem

import java.io.File

open class FileSystemPath(var file: File)
