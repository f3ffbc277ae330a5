// Stand-in for expo-file-system's FileSystemPath: a file system path.
package expo.modules.filesystem

import java.io.File

open class FileSystemPath(var file: File)
