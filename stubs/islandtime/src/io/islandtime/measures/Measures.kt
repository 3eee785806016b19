// Stand-in for Island Time (io.islandtime, not served here): amounts of days, months, years and seconds.
package io.islandtime.measures

class Days(internal val value: Long) {
    constructor(value: Int) : this(value.toLong())
}

class Months(internal val value: Long) {
    constructor(value: Int) : this(value.toLong())
}

class Years(internal val value: Long) {
    constructor(value: Int) : this(value.toLong())
}

class Seconds(internal val value: Long) {
    constructor(value: Int) : this(value.toLong())

    /** Throws ArithmeticException when the amount doesn't fit an Int. */
    fun toInt(): Int = Math.toIntExact(value)
}

val Int.days: Days get() = Days(this)

val Int.seconds: Seconds get() = Seconds(this)
