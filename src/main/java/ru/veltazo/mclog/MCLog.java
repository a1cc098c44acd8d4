/*
 * Bukkit plugin entry point that, on enable, binds the mclog and mclog-reload commands, registers
 * four listeners, then sets up settings with default log toggles and saves them before
 * MCApi.fillGlobals runs. Static methods expose a shared log configuration and write it to its
 * file.
 */
package ru.veltazo.mclog;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

import ru.veltazo.mclog.commands.CommandInfo;
import ru.veltazo.mclog.commands.CommandReload;
import ru.veltazo.mclog.events.BlockListener;
import ru.veltazo.mclog.events.PlayerChatListener;
import ru.veltazo.mclog.events.PlayerCommandListener;
import ru.veltazo.mclog.events.PlayerDropListener;

public class MCLog extends JavaPlugin implements Listener {
	/**
	 * Static, so getLog and saveLog reach this state without a plugin instance.
	 */
	static File log;
	static FileConfiguration logConfig;
	SettingsManager settings = SettingsManager.getInstance();

	public void onEnable() {
		getLogger().info("Developed by ExampleDev.");
		getLogger().info("Thanks for using my plugin. ;)");
		getCommand("mclog").setExecutor(new CommandInfo());
		getCommand("mclog-reload").setExecutor(new CommandReload());
		Bukkit.getPluginManager().registerEvents(new BlockListener(), this);
		Bukkit.getPluginManager().registerEvents(new PlayerChatListener(),
				this);
		Bukkit.getPluginManager().registerEvents(new PlayerCommandListener(),
				this);
		Bukkit.getPluginManager().registerEvents(new PlayerDropListener(), this);
		settings.setup(this);
		// addDefault only supplies values for keys the configuration lacks, so toggles already set
		// stay unchanged.
		settings.getConfig().addDefault("log.commands", true);
		settings.getConfig().addDefault("log.chat", true);
		settings.getConfig().addDefault("log.drop", false);
		settings.getConfig().addDefault("log.blocks", false);
		settings.saveConfig();
		MCApi.fillGlobals();
	}

	public static FileConfiguration getLog() {
		return logConfig;
	}

	public static void saveLog() {
		try {
			// Any failure is only printed; callers never see an exception, and the log may stay
			// unsaved.
			logConfig.save(log);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
