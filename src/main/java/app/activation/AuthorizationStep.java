/*
 * Names four stages of the device authorization and binding flow.
 */
package app.activation;

public enum AuthorizationStep {
	SelectDevice,
	Authing,
	AwaitBindConfirm,
	Binding;

	AuthorizationStep()
	{
	}
}
