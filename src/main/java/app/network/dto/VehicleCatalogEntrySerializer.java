/*
 * Converts VehicleCatalogEntryPlain to and from kotlinx.serialization elements named ble_type,
 * server_id, vehicle_category_zh and asset_key, all required. deserialize walks elements in input
 * order, storing each value and its mask bit, then lets the data class constructor reject an
 * incomplete record. serialize writes all four in index order, with no default skipping. Element
 * indices in the descriptor, childSerializers, the decode branches and the encode calls must
 * agree.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class VehicleCatalogEntrySerializer implements GeneratedSerializer {

    public static final VehicleCatalogEntrySerializer INSTANCE = new VehicleCatalogEntrySerializer();

    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Two ints then two strings, matching indices 0 to 3.
        return new KSerializer[]{intSerializer, intSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // Mask bits 1, 2, 4 and 8 stand for indices 0 to 3; a complete entry reaches 15, the value
        // the constructor checks.
        int seen = 0;
        int bleType = 0;
        int serverId = 0;
        String vehicleCategoryZh = null;
        String assetKey = null;
        boolean reading = true;
        while (reading) {
            // The nested branches test index 0, then 1, then 2, then 3; -1 ends the loop, and any
            // other index throws UnknownFieldException.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex != 0) {
                if (decodeElementIndex != 1) {
                    if (decodeElementIndex == 2) {
                        vehicleCategoryZh = beginStructure.decodeStringElement(descriptor2, 2);
                        seen |= 4;
                    } else {
                        if (decodeElementIndex != 3) {
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                        // A repeated key overwrites the earlier value, and ORing its bit again
                        // leaves the mask unchanged.
                        assetKey = beginStructure.decodeStringElement(descriptor2, 3);
                        seen |= 8;
                    }
                } else {
                    serverId = beginStructure.decodeIntElement(descriptor2, 1);
                    seen |= 2;
                }
            } else {
                bleType = beginStructure.decodeIntElement(descriptor2, 0);
                seen |= 1;
            }
        }
        beginStructure.endStructure(descriptor2);
        // Strings left null by absent elements never reach the fields, since the constructor
        // throws first.
        return new VehicleCatalogEntryPlain(seen, bleType, serverId, vehicleCategoryZh, assetKey);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        VehicleCatalogEntryPlain vehicleCatalogEntryPlain = (VehicleCatalogEntryPlain) value;
        Intrinsics.checkNotNullParameter(vehicleCatalogEntryPlain, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        beginStructure.encodeIntElement(descriptor2, 0, vehicleCatalogEntryPlain.bleType);
        beginStructure.encodeIntElement(descriptor2, 1, vehicleCatalogEntryPlain.serverId);
        beginStructure.encodeStringElement(descriptor2, 2, vehicleCatalogEntryPlain.vehicleCategoryZh);
        beginStructure.encodeStringElement(descriptor2, 3, vehicleCatalogEntryPlain.assetKey);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // The element count 4 must match the addElement calls, and each false marks the element
        // required.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.emotorflash.core.network.VehicleCatalogEntryPlain", INSTANCE, 4);
        serialDescriptor.addElement("ble_type", false);
        serialDescriptor.addElement("server_id", false);
        serialDescriptor.addElement("vehicle_category_zh", false);
        serialDescriptor.addElement("asset_key", false);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
