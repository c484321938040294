package com.telverel.newJoinMessages;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.Test;

public class NewJoinMessagesTest {
    // Runs console lines in a fresh plugins folder, deleting config.yml after each printed line.
    private String run(String config, String lines) throws Exception {
        // A new temp directory on each call keeps the tests from sharing a config.yml.
        Path file = Files.createDirectories(Files.createTempDirectory("plugins").resolve("NewJoinMessages")).resolve("config.yml");
        if (config != null) Files.writeString(file, config);
        System.setIn(new ByteArrayInputStream(lines.getBytes()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8") {
            // Because of this, the given config is on disk only until the first line is printed,
            // so any later reload cannot read it back.
            public void println(String line) { super.println(line); file.toFile().delete(); }
        });
        // Server.main appends the plugin's name from plugin.yml to this plugins path.
        Server.main(file.getParent().getParent().toString());
        return out.toString("UTF-8");
    }

    @Test
    public void defaultsForAPlayer() throws Exception {
        assertEquals("""
        New Join Messages Enabled
        Thank you for using Brightwave's Join Messages Plugin
        §7[§a§l+§7] §bAnn §7joined the server.
        §7[§c§l-§7] §bAnn §7left the server.
        [to Ann] §eNew Join Messages v1
        [to Ann] §eCreated by Brightwave
        [to Ann] §cYou do not have permission to reload the join messages.
        [to Ann] §eUsage: /join reload
        []
        New Join Messages Disabled
        """, run(null, "join Ann\nquit Ann\ncmd Ann /join\ncmd Ann /join reload\ncmd Ann /join x\ntab Ann /join \n"));
    }

    @Test
    public void disabledAndReloadedByAnOperator() throws Exception {
        String out = run("enabled: false", "op Max\njoin Ann\nquit Ann\ncmd Max /join\ncmd Max /join reload\ncmd Max /join\ntab Max /join \n");
        assertTrue(out.contains("Ann joined the game\nAnn left the game\n"));
        assertTrue(out.contains("disabled!\n[to Max] §aNewJoinMessages reloaded successfully!\n"));
        assertTrue(out.contains("enabled!\n[reload]\n"));
    }
}
