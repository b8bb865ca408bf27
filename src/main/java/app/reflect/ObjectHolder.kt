/*
 * Boxes one mutable value so callbacks like AdbCallback see later stores.
 */
package app.reflect

/**
 * JvmField exposes value as a plain public field for Java callers.
 */
class ObjectHolder<T>(@JvmField var value: T)
