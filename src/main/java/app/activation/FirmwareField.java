/*
 * Names the two firmware attributes: version and firmware type.
 */
package app.activation;

public enum FirmwareField {
	Version,
	FirmwareType;

	FirmwareField()
	{
	}
}
