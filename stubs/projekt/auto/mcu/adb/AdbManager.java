// Stand-in for the ADB client library's AdbManager (the head unit's ADB shell connection): runs the
// commands in this machine's shell instead (program from system property adb.shell, default /bin/sh),
// streams the output to the ShellObserver and reports each command's output lines and exit status to
// the ShellResultObserver. Connects to no address.
package projekt.auto.mcu.adb;

import android.content.Context;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class AdbManager implements Closeable {
    /** Gets the shell's output, one line at a time (without its line break), as it arrives. */
    public interface ShellObserver {
        void updateShell(String output);
    }

    /** Gets each finished command with its output lines; success means exit status 0. */
    public interface ShellResultObserver {
        void updateResult(String command, String[] resultLines, boolean isSuccessful);
    }

    /** The command that interrupts the running one. */
    private static final String INTERRUPT = "\u0003";
    /** Sequence number of the end-of-shell entry in the finished queue. */
    private static final long END_OF_SHELL = -1;

    private final ShellObserver shellObserver;
    private final ShellResultObserver resultObserver;
    private final Process process;
    private final Writer input;
    /** Printed after each command with its sequence number and exit status; unique per shell. */
    private final String endMarker;
    private final LinkedBlockingQueue<Finished> finished = new LinkedBlockingQueue<>();
    private final Object commandLock = new Object();
    private long sequence;
    private volatile boolean ended;

    /** One finished command (or the end of the shell) as the reader saw it. */
    private static final class Finished {
        final long sequence;
        final int status;
        final List<String> lines;

        Finished(long sequence, int status, List<String> lines) {
            this.sequence = sequence;
            this.status = status;
            this.lines = lines;
        }
    }

    public AdbManager(Context context) {
        this(context, null, null);
    }

    public AdbManager(Context context, ShellObserver shellObserver) {
        this(context, shellObserver, null);
    }

    /** Starts the shell; throws IllegalStateException when it cannot be started. */
    public AdbManager(Context context, ShellObserver shellObserver, ShellResultObserver resultObserver) {
        this.shellObserver = shellObserver;
        this.resultObserver = resultObserver;
        this.endMarker = "__adb_end_" + Long.toHexString(new SecureRandom().nextLong()) + "__";
        String program = System.getProperty("adb.shell", "/bin/sh");
        try {
            process = new ProcessBuilder(program).redirectErrorStream(true).start();
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("Cannot start the shell " + program, e);
        }
        input = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8);
        try {
            // Between commands the interrupt signal (SIGTERM) does nothing to the shell.
            input.write("trap : TERM\n");
            input.flush();
        } catch (IOException e) {
            process.destroyForcibly();
            throw new IllegalStateException("Cannot start the shell " + program, e);
        }
        Thread reader = new Thread(this::readOutput, "AdbManager-output");
        reader.setDaemon(true);
        reader.start();
    }

    /** Reader thread: streams lines to the ShellObserver and closes a command at its end marker. */
    private void readOutput() {
        List<String> lines = new ArrayList<>();
        try (BufferedReader out = new BufferedReader(
                new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = out.readLine()) != null) {
                int at = line.indexOf(endMarker);
                String text = at < 0 ? line : line.substring(0, at);
                if (at < 0 || !text.isEmpty()) {
                    lines.add(text);
                    if (shellObserver != null) {
                        shellObserver.updateShell(text);
                    }
                }
                if (at >= 0) {
                    String[] parts = line.substring(at + endMarker.length()).trim().split(" ");
                    finished.add(new Finished(Long.parseLong(parts[0]), Integer.parseInt(parts[1]), lines));
                    lines = new ArrayList<>();
                }
            }
        } catch (IOException | RuntimeException e) {
            // The shell's output is gone: handled as the end of the shell below.
        }
        ended = true;
        finished.add(new Finished(END_OF_SHELL, -1, lines));
    }

    private static String quote(String text) {
        return "'" + text.replace("'", "'\\''") + "'";
    }

    /**
     * Runs the commands one after another, each to its end. A blank command only waits until the
     * output so far has been delivered; "\u0003" interrupts the command running now (from any thread).
     */
    public void sendCommands(String... commands) {
        if (commands == null) {
            return;
        }
        for (String command : commands) {
            if (command == null) {
                continue;
            }
            if (INTERRUPT.equals(command)) {
                interruptRunning();
                continue;
            }
            synchronized (commandLock) {
                run(command);
            }
        }
    }

    private void run(String command) {
        boolean blank = command.trim().isEmpty();
        long seq = ++sequence;
        String end = "echo \"" + endMarker + " " + seq + " $?\"\n";
        String script;
        if (blank) {
            script = end;
        } else {
            // The command runs in a function of the shell (so cd and variables stay), whose SIGTERM
            // trap ends it: that is the interrupt. A command that does not parse would end the
            // shell, so it is checked first (as a function body, in a subshell) and then run in a
            // subshell that prints the error.
            String quoted = quote(command);
            script = "__adb_run() {\ntrap 'return 143' TERM\nif ( eval "
                    + quote("__adb_check() { :\n" + command + "\n}") + " ) >/dev/null 2>&1; then eval "
                    + quoted + "; else ( eval " + quoted + " ); fi\n__adb_status=$?\ntrap : TERM\nreturn $__adb_status\n}\n"
                    + "__adb_run </dev/null\n__adb_status=$?\ntrap : TERM\n"
                    + "echo \"" + endMarker + " " + seq + " $__adb_status\"\n";
        }
        Finished result = null;
        if (!ended) {
            try {
                input.write(script);
                input.flush();
                do {
                    result = finished.take();
                } while (result.sequence != END_OF_SHELL && result.sequence < seq);
            } catch (IOException e) {
                result = null;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                result = null;
            }
        }
        if (result != null && result.sequence == END_OF_SHELL) {
            // Keep the end visible to later commands.
            finished.add(result);
        }
        if (blank || resultObserver == null) {
            return;
        }
        if (result == null || result.sequence == END_OF_SHELL) {
            List<String> lines = result == null ? new ArrayList<String>() : result.lines;
            resultObserver.updateResult(command, lines.toArray(new String[0]), false);
        } else {
            resultObserver.updateResult(command, result.lines.toArray(new String[0]), result.status == 0);
        }
    }

    /**
     * Stops the running command: SIGTERM to the shell (whose trap then ends the command) and to its
     * child processes; children still running after 500 ms are killed.
     */
    private void interruptRunning() {
        List<ProcessHandle> children = new ArrayList<>();
        process.descendants().forEach(children::add);
        // Through the handle: Process.destroy() would also close the shell's streams.
        process.toHandle().destroy();
        for (ProcessHandle child : children) {
            child.destroy();
        }
        long deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(500);
        for (ProcessHandle child : children) {
            try {
                long left = deadline - System.nanoTime();
                if (left > 0) {
                    child.onExit().get(left, TimeUnit.NANOSECONDS);
                }
            } catch (Exception e) {
                // Still running: killed below.
            }
            if (child.isAlive()) {
                child.destroyForcibly();
            }
        }
    }

    /** Ends the shell and its child processes. */
    public void disconnect() {
        if (ended && !process.isAlive()) {
            return;
        }
        ended = true;
        List<ProcessHandle> children = new ArrayList<>();
        process.descendants().forEach(children::add);
        process.destroyForcibly();
        for (ProcessHandle child : children) {
            child.destroyForcibly();
        }
        try {
            input.close();
        } catch (IOException e) {
            // Already closed.
        }
        finished.add(new Finished(END_OF_SHELL, -1, new ArrayList<String>()));
    }

    @Override
    public void close() {
        disconnect();
    }
}
