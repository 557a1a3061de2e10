/*
 * Lists the three actions an authorization prompt can offer.
 */
package app.activation;

public enum AuthorizationAction {
	CancelConnection,
	RestartAuthorization,
	FlashLocked;
	AuthorizationAction() {
	}
}
