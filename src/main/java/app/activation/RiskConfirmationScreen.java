package app.activation;

import androidx.compose.foundation.layout.FillElement;
import app.collections.CollectionUtils;
import app.compose.runtime.Composer;
import app.compose.runtime.CompositionLocalKey;
import app.compose.runtime.CompositionScope;
import app.compose.runtime.MutableState2;
import app.compose.runtime.Updater;
import app.function.Function1;
import app.function.Function3;
import app.function.Supplier;
import app.ui.compose.ComposeHelper;
import app.ui.components.ActionButton;
import app.ui.components.BasicText;
import app.ui.components.Checkbox;
import app.ui.components.LocalTextStyles;
import app.ui.components.TextStyles;
import app.ui.layout.Arrangements;
import app.ui.layout.ColumnMeasurePolicy;
import app.ui.layout.ColumnPolicies;
import app.ui.layout.MeasurePolicy;
import app.ui.layout.RowPolicies;
import app.ui.layout.ScaffoldScope;
import app.ui.layout.Spacing;
import app.ui.layout.Weights;
import app.ui.modifier.Alignments;
import app.ui.modifier.Modifier;
import app.ui.modifier.ModifierCompanion;
import app.ui.modifier.ModifierResolver;
import app.ui.modifier.VerticalAlignment;
import app.ui.node.ComposeNodeCompanion;
import app.ui.node.ComposeNodeFactory;
import app.ui.node.SetComposeNodeAction;
import app.ui.sections.ActionButtons;
import app.ui.text.TextStyle;
import app.ui.text.font.FontWeightDef;
import app.ui.theme.ThemeTokens;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Risk confirmation step: shows firmware details, a numbered tip list, a notice, an acceptance
 * checkbox and the confirm button.
 */
public final class RiskConfirmationScreen implements Function3 {

	/**
	 * Seconds left before reading counts as confirmed; it is only shown while confirmedRead is
	 * false.
	 */
	public final MutableState2 countdown;
    /**
     * May be null, in which case the firmware detail rows and divider are left out.
     */
    public final FirmwareChoice firmware;
    public final boolean accepted;
    public final boolean confirmedRead;
    public final Function1 onConfirm;
    public final Supplier confirmContent;
	public RiskConfirmationScreen(FirmwareChoice firmware, boolean accepted, boolean confirmedRead, Function1 onConfirm, Supplier confirmContent, MutableState2 countdown) {
        this.firmware = firmware;
        this.accepted = accepted;
        this.confirmedRead = confirmedRead;
        this.onConfirm = onConfirm;
        this.confirmContent = confirmContent;
        this.countdown = countdown;
	}

    @Override
	public final Object invoke(Object scope, Object composer, Object changed) {
		ScaffoldScope scaffoldScope = (ScaffoldScope) scope;
		Composer c = (Composer) composer;
		int flags = ((Number) changed).intValue();
		Intrinsics.checkNotNullParameter(scaffoldScope, "$this$StepScaffold");
		// Unlike single-argument content, the skip test here masks bits 0 and 4 of the flags,
		// since the scope argument has its own change bits.
		if ((flags & 17) == 16 && c.isSkipping()) {
			c.skipCurrentGroup();
		} else {
			ActionButtons.header("风险确认", null, c, 6);
			CompositionLocalKey stylesKey = LocalTextStyles.key;
			TextStyle titleStyle = ((TextStyles) c.consume(stylesKey)).titleStyle;
			BasicText.text("风险确认", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, c, 6, 0, 65534);
			// This group wraps the optional details block so its presence can change without
			// upsetting later slots.
			c.startGroup(-1148533509);
			FirmwareChoice choice = this.firmware;
			if (choice != null) {
				c.startGroup(-1148532715);
				String name = choice.name;
				// An empty name gets no row; every optional row has its own group so rows can come
				// and go.
				if (name.length() > 0) {
					ActionButtons.infoRow("固件名称", name, null, c, 6);
				}
				c.endGroup(false);
				c.startGroup(-1148530175);
				String description = choice.description;
				if (description.length() > 0) {
					ActionButtons.infoRow("简介", description, null, c, 6);
				}
				c.endGroup(false);
				// Version and type rows are always shown once a firmware is chosen.
				ActionButtons.infoRow("固件版本", choice.displayVersion(), null, c, 6);
				ActionButtons.infoRow("类型", choice.kind.label, null, c, 6);
				c.startGroup(-1148523374);
				String fwType = choice.fwType;
				// The firmware type row appears only when the value is not null.
				if (fwType != null) {
					ActionButtons.infoRow("固件类型", fwType, null, c, 6);
				}
				c.endGroup(false);
				ActionButton.divider(null, 0.0f, ThemeTokens.dividerColor, c, 384, 3);
			}
			c.endGroup(false);
			BasicText.text("刷写前请确认", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TextStyles) c.consume(stylesKey)).captionStyle, c, 6, 0, 65534);

			// Column holding the numbered list of tips.
			float spacing = 8;
			Spacing arrangement = Arrangements.spacedBy(spacing);
			ModifierCompanion companion = ModifierCompanion.instance;
			ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(arrangement, Alignments.start, c, 6);
			int columnKeyHash = c.compositeKeyHash;
			CompositionScope columnLocals = c.compositionScope();
			Modifier columnModifier = ModifierResolver.materialize(c, companion);
			ComposeNodeFactory columnFactory = ComposeNodeCompanion.constructor;
			c.startNode();
			// On first composition the node is created; later passes reuse the existing one.
			if (c.inserting) {
				c.createNode(columnFactory);
			} else {
				c.useNode();
			}
			Updater.set(ComposeNodeCompanion.setMeasurePolicy, c, columnPolicy);
			Updater.set(ComposeNodeCompanion.setLocalMap, c, columnLocals);
			SetComposeNodeAction columnSetKeyHash = ComposeNodeCompanion.setCompositeKeyHash;
			// The key hash is written only when inserting or when it differs from the remembered
			// value.
			if (c.inserting || !Intrinsics.areEqual(c.rememberedValue(), columnKeyHash)) {
				ComposeHelper.updateCompositeKeyHash(columnKeyHash, c, columnKeyHash, columnSetKeyHash);
			}
			Updater.set(ComposeNodeCompanion.setModifier, c, columnModifier);
			c.startGroup(1109654842);
			Iterator iterator = JourneyScreensKt.tips.iterator();
			int index = 0;
			while (iterator.hasNext()) {
				Object item = iterator.next();
				// Tips are numbered from 1, so the third tip shows "3.".
				int number = index + 1;
				// An index that wraps past the int range throws rather than producing a negative
				// number.
				if (index < 0) {
					CollectionUtils.throwIndexOverflow();
					throw null;
				}
				String tip = (String) item;
				FillElement fillWidth = androidx.compose.foundation.layout.b_2.a;
				MeasurePolicy tipRowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.top, c, 0);
				int tipKeyHash = c.compositeKeyHash;
				CompositionScope tipLocals = c.compositionScope();
				Modifier tipModifier = ModifierResolver.materialize(c, fillWidth);
				ComposeNodeFactory tipFactory = ComposeNodeCompanion.constructor;
				c.startNode();
				if (c.inserting) {
					c.createNode(tipFactory);
				} else {
					c.useNode();
				}
				Updater.set(ComposeNodeCompanion.setMeasurePolicy, c, tipRowPolicy);
				Updater.set(ComposeNodeCompanion.setLocalMap, c, tipLocals);
				SetComposeNodeAction tipSetKeyHash = ComposeNodeCompanion.setCompositeKeyHash;
				if (c.inserting || !Intrinsics.areEqual(c.rememberedValue(), tipKeyHash)) {
					ComposeHelper.updateCompositeKeyHash(tipKeyHash, c, tipKeyHash, tipSetKeyHash);
				}
				Updater.set(ComposeNodeCompanion.setModifier, c, tipModifier);
				String numberLabel = number + ".";
				CompositionLocalKey tipStylesKey = LocalTextStyles.key;
				TextStyle numberStyle = ((TextStyles) c.consume(tipStylesKey)).bodyStyle;
				FontWeightDef numberWeight = FontWeightDef.emphasized;
				// The number sits in a fixed 24-unit slot in emphasized weight, so tip text lines
				// up across rows.
				BasicText.text(numberLabel, androidx.compose.foundation.layout.b_2.l(24), 0L, 0L, null, numberWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, numberStyle, c, 196656, 0, 65500);
				TextStyle tipStyle = ((TextStyles) c.consume(tipStylesKey)).bodyStyle;
				// Tip text takes the rest of the row by weight 1.
				BasicText.text(tip, Weights.weight(1.0F), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, tipStyle, c, 0, 0, 65532);
				// Each tip row closes its own node; the column closes after the loop.
				c.endGroup(true);
				index = number;
			}
			c.endGroup(false);
			c.endGroup(true);

			long mutedColor = ThemeTokens.mutedColor;
			BasicText.text("功能说明：本功能仅用于刷入或恢复受支持的设备固件，不提供解除车辆限速功能，也不得用于规避车辆安全限制。", null, mutedColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TextStyles) c.consume(LocalTextStyles.key)).noteStyle, c, 390, 0, 65530);

			// Toggleable row with the acceptance checkbox; enabled only once reading is confirmed.
			Modifier toggleModifier = ModifierResolver.then(androidx.compose.foundation.layout.b_2.a, new androidx.compose.foundation.selection.a_2(accepted, confirmedRead, null, onConfirm));
			VerticalAlignment centerVertically = Alignments.centerVertically;
			MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, c, 48);
			int rowKeyHash = c.compositeKeyHash;
			CompositionScope rowLocals = c.compositionScope();
			Modifier rowModifier = ModifierResolver.materialize(c, toggleModifier);
			ComposeNodeFactory rowFactory = ComposeNodeCompanion.constructor;
			c.startNode();
			if (c.inserting) {
				c.createNode(rowFactory);
			} else {
				c.useNode();
			}

			Updater.set(ComposeNodeCompanion.setMeasurePolicy, c, rowPolicy);
			Updater.set(ComposeNodeCompanion.setLocalMap, c, rowLocals);
			SetComposeNodeAction rowSetKeyHash = ComposeNodeCompanion.setCompositeKeyHash;
			if (c.inserting || !Intrinsics.areEqual(c.rememberedValue(), rowKeyHash)) {
				ComposeHelper.updateCompositeKeyHash(rowKeyHash, c, rowKeyHash, rowSetKeyHash);
			}

			Updater.set(ComposeNodeCompanion.setModifier, c, rowModifier);
			// The checkbox is disabled until reading is confirmed, matching the row's toggle.
			Checkbox.show(accepted, null, confirmedRead, null, null, c, 48);
			String checkboxText;
			// Before confirmation the text shows the countdown seconds; after it, the acceptance
			// wording.
			if (confirmedRead) {
				checkboxText = "我已阅读并理解上述说明与风险";
			} else {
				checkboxText = ComposeHelper.countdownText(((Number)countdown.getValue()).intValue(), "请阅读上述说明（", "s 后可确认）");
			}

			long textColor;
			// Accent colour marks the text as active; muted colour while waiting.
			if (confirmedRead) {
				textColor = ThemeTokens.accentColor;
			} else {
				textColor = mutedColor;
			}

			BasicText.text(checkboxText, androidx.compose.foundation.layout.a_2.i(companion, spacing, 0.0f, 0.0f, 0.0f, 14), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 48, 0, 131064);
			c.endGroup(true);
			String buttonText;
			if (confirmedRead) {
				buttonText = "确认，进入刷写";
			} else {
				buttonText = ComposeHelper.countdownText(((Number)countdown.getValue()).intValue(), "请先阅读 ", "s");
			}

			// The button is enabled only when reading is confirmed and the box is ticked; either
			// alone is not enough.
			ActionButtons.primaryButton(buttonText, confirmContent, null, confirmedRead && accepted, false, c, 0, 20);
		}

		return Unit.INSTANCE;
	}
}
