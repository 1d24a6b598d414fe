/*
 * Factory helpers that pack a mask, a version and optional data bytes into the Param of a
 * module-specific request command. Each command is tagged with its module number from
 * CustomFunType, narrowed to a byte. A separate helper wraps bytes that are already encoded in a
 * CustomPacket, so they can be sent without a command object.
 */
package com.quavovik.electronic.api.packet;

public class CommandBuilder {
    //读取游戏cmd
    public static CommandBase buildReadGameDataCmd(int mask, byte version, byte ... data) {
        // When the caller lists no bytes, the varargs data arrives as an empty array, not null.
        RequestGameDataCmd.Param param = new RequestGameDataCmd.Param(mask, version, data);
        return new RequestGameDataCmd((byte) CustomFunType.FUN_TYPE_GAME, param);
    }

    //读取朋友数据cmd
    public static CommandBase buildReadGameFriendCmd(int mask, byte version, byte ... data) {
        RequestGameFriendCmd.Param param = new RequestGameFriendCmd.Param(mask, version, data);
        return new RequestGameFriendCmd((byte) CustomFunType.FUN_TYPE_FRIEND, param);
    }

    //读取经期数据cmd
    public static CommandBase buildReadPeriodDataCmd(int mask, byte version, byte ... data) {
        RequestPeriodDataCmd.Param param = new RequestPeriodDataCmd.Param(mask, version, data);
        return new RequestPeriodDataCmd((byte) CustomFunType.FUN_TYPE_PERIOD, param);
    }

    //读取用户数据cmd
    public static CommandBase buildUserDataCmd(int mask, byte version, byte ... data) {
        RequestUserDataCmd.Param param = new RequestUserDataCmd.Param(mask, version, data);
        return new RequestUserDataCmd((byte) CustomFunType.FUN_TYPE_USER, param);
    }

    //其他模块的自定义cmd
    public static CommandBase buildCustomDataCmd(int mask, byte version, byte ... data) {
        RequestCustomCmd.Param param = new RequestCustomCmd.Param(mask, version, data);
        return new RequestCustomCmd((byte) CustomFunType.FUN_TYPE_CUSTOM, param);
    }

    /**
     * Returns a packet, not a command; its oemType and type keep the PacketBase defaults until
     * they are set.
     */
    public static PacketBase buildCustomCmd(byte[] data) {
        return new CustomPacket(data);
    }

}
