// Stand-in for Island Time (io.islandtime, not served here): how long a displayed name is.
package io.islandtime.format

enum class TextStyle(internal val javaStyle: java.time.format.TextStyle) {
    FULL(java.time.format.TextStyle.FULL),
    SHORT(java.time.format.TextStyle.SHORT),
}
