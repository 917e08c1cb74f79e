// Stand-in for Forge's RegisterEvent: fired once on the mod bus, when the DeferredRegisters fill their objects.
package net.minecraftforge.registries;

public class RegisterEvent {}
