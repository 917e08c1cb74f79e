/*
 * A knife item that takes all of its behaviour unchanged from IronKnifeItem.
 */
package net.braberen.eatyourself.item;

public class DiamondKnifeItem extends IronKnifeItem {
}
