// The start: runs the plugin in the stand-in server, with one player typing the lines of standard input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;

public class Start {
    /** Arguments: the player's name, then the permissions the player holds. */
    public static void main(String[] args) throws Exception {
        StandinServer server = new StandinServer(new File("target/standin"));
        StandinPlayer player = server.join(args[0], Arrays.copyOfRange(args, 1, args.length));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        int shown = 0;
        long last = System.nanoTime();
        for (String line = ""; line != null; line = in.readLine()) {
            long ticks = (System.nanoTime() - last) / 50_000_000;
            last += ticks * 50_000_000;
            server.tick(ticks);
            if (!line.trim().isEmpty()) {
                server.dispatch(player, line.trim());
            }
            while (shown < player.messages.size()) {
                System.out.println(player.messages.get(shown++));
            }
        }
    }
}
