// Stand-in for the vehicle-key SDK's Command.
package com.solraria.kaas.library.external;

public enum Command {
    LOCK,
    UNLOCK,
    DISABLE_IMMOBILIZER,
    ENABLE_IMMOBILIZER,
    UNLOCK_AND_DISABLE_IMMOBILIZER,
    START_REMOTE_ENGINE,
    STOP_REMOTE_ENGINE,
    FLASH_LIGHT,
    SOUND_HORN
}
