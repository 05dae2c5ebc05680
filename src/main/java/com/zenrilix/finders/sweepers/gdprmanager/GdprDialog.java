package com.zenrilix.finders.sweepers.gdprmanager;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zenrilix.finders.sweepers.R;

import app.callbacks.ClickHandler;
import app.callbacks.ClickListenerTask;
import privacy.ConsentChoiceClickListener;
import privacy.ConsentItem;
import privacy.DialogLayoutListener;
import privacy.FocusTypefaceListener;

/**
 * The consent dialog: one card per purpose, each accepted or declined; Done is enabled once every
 * card is answered.
 */
public class GdprDialog extends DialogFragment
{
	public static int initMarker;
	public static int state;
	public static int dialogState;

	public boolean doneClicked;
	public Runnable onDoneTask;
	/**
	 * Room for two cards; a third addCard throws ArrayIndexOutOfBoundsException.
	 */
	public ConsentItem[] items = new ConsentItem[2];
	public int itemCount;
	private final String[] purposes = new String[2];
	private String privacyPolicyUrl;
	private View doneButton;

	/**
	 * @param card the purpose, then the card's title, subtitle, note and description
	 */
	public void addCard(String[] card)
	{
		// The array needs at least five entries; purposes[i] is the preference key its answer is
		// stored under.
		purposes[itemCount] = card[0];
		items[itemCount++] = new ConsentItem(card[1], card[2], card[3], card[4], false);
	}

	public void setPrivacyPolicyUrl(String url)
	{
		privacyPolicyUrl = url;
	}

	public GdprDialog setOnDoneTask(Runnable task)
	{
		onDoneTask = task;
		return this;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		// Back and outside taps do not close it; Done is the only way out.
		setCancelable(false);
		Dialog dialog = new Dialog(getActivity());
		View root = getActivity().getLayoutInflater().inflate(R.layout.gdpr_dialog, null);
		LinearLayout cards = root.findViewById(R.id.cards);
		for (int i = 0; i < itemCount; i++)
		{
			ConsentItem item = items[i];
			// Not attached here because it is added to cards at the end of the loop.
			View card = getActivity().getLayoutInflater().inflate(R.layout.gdpr_card, cards, false);
			item.card = (CardView) card;
			item.header = card.findViewById(R.id.header);
			item.arrow = card.findViewById(R.id.arrow);
			item.content = card.findViewById(R.id.content);
			item.detail = card.findViewById(R.id.detail);
			item.divider = card.findViewById(R.id.divider);
			item.acceptButton = card.findViewById(R.id.accept);
			item.declineButton = card.findViewById(R.id.decline);
			item.header.setText(item.title);
			((TextView) card.findViewById(R.id.subtitle)).setText(item.subtitle);
			item.content.setText(item.description);
			item.detail.setText(item.note);
			card.setOnClickListener(new ClickListenerTask(item, 4));
			card.setOnFocusChangeListener(new FocusTypefaceListener(item));
			item.acceptButton.setOnClickListener(new ConsentChoiceClickListener(this, item, 0));
			item.declineButton.setOnClickListener(new ConsentChoiceClickListener(this, item, 1));
			// The first card starts open, the others closed.
			if (i == 0)
				item.expand();
			else
				item.collapse();
			cards.addView(card);
		}
		((TextView) root.findViewById(R.id.privacyPolicyUrl)).setText(privacyPolicyUrl);
		// onItemAnswered uses doneButton, so answers can come only after the dialog is built.
		doneButton = root.findViewById(R.id.done);
		doneButton.setOnClickListener(new ClickHandler(1, this, dialog));
		dialog.setContentView(root);
		root.getViewTreeObserver().addOnGlobalLayoutListener(new DialogLayoutListener(this, dialog));
		return dialog;
	}

	/**
	 * Locks the answered item, stores its choice and enables Done once every item is answered.
	 */
	public void onItemAnswered(ConsentItem item)
	{
		item.locked = true;
		boolean allAnswered = true;
		for (int i = 0; i < itemCount; i++)
		{
			// Matched by reference, which finds the purpose stored at the same index.
			if (items[i] == item)
				GdprManager.setConsentFor(purposes[i], item.acceptButton.isSelected());
			// The loop covers every item, so the answered one is stored wherever it sits.
			allAnswered &= items[i].locked;
		}
		// With no cards allAnswered stays true and Done is enabled.
		doneButton.setEnabled(allAnswered);
	}

	/**
	 * Keeps the dialog at nine tenths of the screen's width; a window already that wide is left
	 * alone, since every resize brings another layout pass.
	 */
	public void adjustDialogSize(Dialog dialog)
	{
		// For example, 1080 pixels wide gives 972.
		int width = getResources().getDisplayMetrics().widthPixels * 9 / 10;
		if (dialog.getWindow().getAttributes().width != width)
			dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
	}
}
