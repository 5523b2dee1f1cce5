// Stand-in for AutoConfig's holder: the live config instance, and saving it to its file.
package me.shedaniel.autoconfig;

public interface ConfigHolder<T extends ConfigData> {
    T getConfig();

    void save();
}
