/*
 * Builds the content of a step scaffold where the user confirms the risks of flashing firmware. It
 * shows a title, the chosen firmware's details when one is given, a numbered list of the shared
 * tips and a usage notice. Below these come a toggleable checkbox row and a confirm button. The
 * caller owns all state: accepted, readingDone and countdown are only read here, and changes leave
 * through onAcceptedChange and onConfirm. Until readingDone is true, the checkbox row is disabled
 * and both labels show the countdown. The button is enabled only when readingDone and accepted are
 * both true.
 */
package app.activation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.ui2.ThemeTokens;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import layout.Arrangements;
import layout.Modifiers;
import layout.SelectionModifiers;
import material.ActionButton;
import material.BasicText;
import runtime.Updater;
import util.ComposeHelper;
import widgets.ActionButtons;

/**
 * Arguments arrive as the ColumnScope receiver, the Composer and the changed mask, in that order.
 */
public final class RiskConfirmationScreen implements Function3 {

	/**
	 * Seconds left before reading counts as confirmed; it is only shown while readingDone is
	 * false.
	 */
	public final MutableState countdown;
    public final FirmwareChoice firmware;
    public final boolean accepted;
    public final boolean readingDone;
    public final Function1 onAcceptedChange;
    public final Function0 onConfirm;
	/**
	 * The constructor takes countdown as a MutableState and reads it during composition, so each
	 * change to it recomposes the labels that show it.
	 */
	public RiskConfirmationScreen(FirmwareChoice firmware, boolean accepted, boolean readingDone, Function1 onAcceptedChange, Function0 onConfirm, MutableState countdown) {
        this.firmware = firmware;
        this.accepted = accepted;
        this.readingDone = readingDone;
        this.onAcceptedChange = onAcceptedChange;
        this.onConfirm = onConfirm;
        this.countdown = countdown;
	}

    @Override
	public final Object invoke(Object scope, Object composer, Object changed) {
		ColumnScope scaffoldScope = (ColumnScope) scope;
		Composer c = (Composer) composer;
		int flags = ((Number) changed).intValue();
		Intrinsics.checkNotNullParameter(scaffoldScope, "$this$StepScaffold");
		// Here 17 masks the mask bits that matter, and 16 alone means nothing changed; with a
		// skipping composer the previous output is reused.
		if ((flags & 17) == 16 && c.getSkipping()) {
			c.skipToGroupEnd();
		} else {
			ActionButtons.title("风险确认", null, c, 6);
			CompositionLocal stylesKey = TypographyKt.getLocalTypography();
			TextStyle titleStyle = ((Typography) c.consume(TypographyKt.getLocalTypography())).getTitleMedium();
			BasicText.text("风险确认", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, c, 6, 0, 65534);
			// This group wraps the whole firmware block, so whether a firmware is shown does not
			// shift the slots used after it.
			c.startReplaceGroup(-1148533509);
			FirmwareChoice choice = this.firmware;
			if (choice != null) {
				c.startReplaceGroup(-1148532715);
				String name = choice.name;
				// An empty name hides its row; name is dereferenced directly, so it must not be
				// null.
				if (name.length() > 0) {
					ActionButtons.infoRow("固件名称", name, null, c, 6);
				}
				c.endReplaceGroup();
				c.startReplaceGroup(-1148530175);
				String description = choice.description;
				if (description.length() > 0) {
					ActionButtons.infoRow("简介", description, null, c, 6);
				}
				c.endReplaceGroup();
				// The version and kind rows are always shown for a chosen firmware; the firmware
				// type row appears only when fwType is not null.
				ActionButtons.infoRow("固件版本", choice.displayVersion(), null, c, 6);
				ActionButtons.infoRow("类型", choice.kind.label, null, c, 6);
				c.startReplaceGroup(-1148523374);
				String fwType = choice.fwType;
				if (fwType != null) {
					ActionButtons.infoRow("固件类型", fwType, null, c, 6);
				}
				c.endReplaceGroup();
				// The divider separates firmware details from the text below and appears only when
				// a firmware is given.
				ActionButton.divider(null, 0.0f, ThemeTokens.divider, c, 384, 3);
			}
			c.endReplaceGroup();
			BasicText.text("刷写前请确认", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) c.consume(TypographyKt.getLocalTypography())).getBodySmall(), c, 6, 0, 65534);

			// Column holding the numbered list of tips.
			float spacing = 8;
			// The 8-unit spacing separates the tip rows and is reused as the start padding of the
			// checkbox text.
			Arrangement.HorizontalOrVertical arrangement = Arrangements.spacedBy(spacing);
			Modifier.Companion companion = Modifier.Companion;
			// The Column is emitted step by step: it creates or reuses a node, then sets its
			// measure policy, composition locals, key hash and modifier. The tip rows follow as
			// children, and the endNode after the loop closes it.
			MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getStart(), c, 6);
			int columnKeyHash = c.getCompoundKeyHash();
			CompositionLocalMap columnLocals = c.getCurrentCompositionLocalMap();
			Modifier columnModifier = ComposedModifierKt.materializeModifier(c, companion);
			Function0<ComposeUiNode> columnFactory = ComposeUiNode.Companion.getConstructor();
			c.startReusableNode();
			if (c.getInserting()) {
				c.createNode(columnFactory);
			} else {
				c.useNode();
			}
			Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), c, columnPolicy);
			Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), c, columnLocals);
			Function2 columnSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
			// The key hash is written only when inserting or when it differs from the remembered
			// value, which avoids redundant node updates.
			if (c.getInserting() || !Intrinsics.areEqual(c.rememberedValue(), columnKeyHash)) {
				ComposeHelper.updateGroupKey(columnKeyHash, c, columnKeyHash, columnSetKeyHash);
			}
			Updater.set(ComposeUiNode.Companion.getSetModifier(), c, columnModifier);
			c.startReplaceGroup(1109654842);
			// The index starts at 0 and each label uses index + 1; for example, the third tip has
			// index 2 and shows "3.".
			Iterator iterator = JourneyScreensKt.tips.iterator();
			int index = 0;
			while (iterator.hasNext()) {
				Object item = iterator.next();
				int number = index + 1;
				// A negative index only arises from int overflow past the largest list index;
				// throwIndexOverflow throws, and the throw after it only ends that path.
				if (index < 0) {
					CollectionsKt.throwIndexOverflow();
					throw null;
				}
				String tip = (String) item;
				Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
				MeasurePolicy tipRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), c, 0);
				int tipKeyHash = c.getCompoundKeyHash();
				CompositionLocalMap tipLocals = c.getCurrentCompositionLocalMap();
				Modifier tipModifier = ComposedModifierKt.materializeModifier(c, fillWidth);
				Function0<ComposeUiNode> tipFactory = ComposeUiNode.Companion.getConstructor();
				c.startReusableNode();
				if (c.getInserting()) {
					c.createNode(tipFactory);
				} else {
					c.useNode();
				}
				Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), c, tipRowPolicy);
				Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), c, tipLocals);
				Function2 tipSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
				if (c.getInserting() || !Intrinsics.areEqual(c.rememberedValue(), tipKeyHash)) {
					ComposeHelper.updateGroupKey(tipKeyHash, c, tipKeyHash, tipSetKeyHash);
				}
				Updater.set(ComposeUiNode.Companion.getSetModifier(), c, tipModifier);
				String numberLabel = number + ".";
				CompositionLocal tipStylesKey = TypographyKt.getLocalTypography();
				TextStyle numberStyle = ((Typography) c.consume(TypographyKt.getLocalTypography())).getBodyMedium();
				FontWeight numberWeight = FontWeight.Companion.getSemiBold();
				// The number sits in a fixed column 24 wide and is set semibold, so the tip texts
				// line up.
				BasicText.text(numberLabel, Modifiers.width(Modifier.Companion, 24), 0L, 0L, null, numberWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, numberStyle, c, 196656, 0, 65500);
				TextStyle tipStyle = ((Typography) c.consume(TypographyKt.getLocalTypography())).getBodyMedium();
				// The weight of 1 with fill set lets each tip take the remaining row width and
				// wrap inside it.
				BasicText.text(tip, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, tipStyle, c, 0, 0, 65532);
				c.endNode();
				// The index advances only after the row node is closed, so the next tip gets the
				// next number.
				index = number;
			}
			c.endReplaceGroup();
			c.endNode();

			// The secondary color is shared by this notice and by the countdown label in the
			// checkbox row.
			long mutedColor = ThemeTokens.secondary;
			BasicText.text("功能说明：本功能仅用于刷入或恢复受支持的设备固件，不提供解除车辆限速功能，也不得用于规避车辆安全限制。", null, mutedColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) c.consume(TypographyKt.getLocalTypography())).getBodySmall(), c, 390, 0, 65530);

			// Toggleable row with the acceptance checkbox; enabled only once reading is confirmed.
			Modifier toggleModifier = SelectionModifiers.toggleable(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), accepted, readingDone, null, onAcceptedChange);
			Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
			// The row centers the checkbox and its label vertically.
			MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, c, 48);
			int rowKeyHash = c.getCompoundKeyHash();
			CompositionLocalMap rowLocals = c.getCurrentCompositionLocalMap();
			Modifier rowModifier = ComposedModifierKt.materializeModifier(c, toggleModifier);
			Function0<ComposeUiNode> rowFactory = ComposeUiNode.Companion.getConstructor();
			c.startReusableNode();
			if (c.getInserting()) {
				c.createNode(rowFactory);
			} else {
				c.useNode();
			}

			Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), c, rowPolicy);
			Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), c, rowLocals);
			Function2 rowSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
			if (c.getInserting() || !Intrinsics.areEqual(c.rememberedValue(), rowKeyHash)) {
				ComposeHelper.updateGroupKey(rowKeyHash, c, rowKeyHash, rowSetKeyHash);
			}

			Updater.set(ComposeUiNode.Companion.getSetModifier(), c, rowModifier);
			// The checkbox's enabled flag follows readingDone, and its change callback is null, so
			// taps reach onAcceptedChange through the toggleable row.
			CheckboxKt.Checkbox(accepted, null, null, readingDone, null, null, c, 48, 52);
			String checkboxText;
			if (readingDone) {
				checkboxText = "我已阅读并理解上述说明与风险";
			} else {
				// The countdown is read from state here, so each tick recomposes this label with
				// the new number of seconds.
				checkboxText = ComposeHelper.numberText(((Number)countdown.getValue()).intValue(), "请阅读上述说明（", "s 后可确认）");
			}

			long textColor;
			// The label turns primary once reading is done and stays muted while the countdown
			// runs.
			if (readingDone) {
				textColor = ThemeTokens.primary;
			} else {
				textColor = mutedColor;
			}

			// Start padding equal to the 8-unit spacing separates the label from the checkbox.
			BasicText.text(checkboxText, Modifiers.paddingDefault(companion, spacing, 0.0f, 0.0f, 0.0f, 14), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 48, 0, 131064);
			c.endNode();
			String buttonText;
			if (readingDone) {
				buttonText = "确认，进入刷写";
			} else {
				// The button shows the same countdown value in a shorter form while reading is not
				// done.
				buttonText = ComposeHelper.numberText(((Number)countdown.getValue()).intValue(), "请先阅读 ", "s");
			}

			// The button is enabled only when both flags are true. For example, with reading done
			// but the box unchecked, it stays disabled.
			ActionButtons.button(buttonText, onConfirm, null, readingDone && accepted, false, c, 0, 20);
		}

		return Unit.INSTANCE;
	}
}
