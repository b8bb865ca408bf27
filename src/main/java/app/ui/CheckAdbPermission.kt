/*
 * Sends a "whoami" command through an AdbManager and suspends until the outcome comes back as a
 * Boolean.
 */
package app.ui

import adb.AdbCallback
import app.reflect.ObjectHolder
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import projekt.auto.mcu.adb.AdbManager
import tech.snaggle.ksw_toolkit.Welcome

suspend fun Welcome.CheckAdbPermission(): Boolean =
    suspendCoroutine { coroutine ->
        try {
            // The holder starts empty and is filled once the manager exists. AdbCallback gets both
            // the holder and the continuation, so resuming on success is left to it.
            val holder = ObjectHolder<AdbManager?>(null)
            holder.value =
                AdbManager(
                    this,
                    AdbCallback(holder, coroutine),
                ).apply {
                    sendCommands("whoami")
                }
        } catch (e: Exception) {
            // An exception while building the manager or sending the command resumes with false.
            coroutine.resume(false)
        }
    }
