/*
 * Relays player state to the owner: going idle sets its sleep request flag, becoming active sends
 * message 2 to its handler.
 */
package app.callbacks;

public final class PlayerStateListener implements Player.Listener {

    public final PlayerHolder owner;

    public PlayerStateListener(PlayerHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onIdle() {
        owner.sleepRequested = true;
    }

    @Override
    public final void onActive() {
        owner.handler.sendEmptyMessage(2);
    }
}
