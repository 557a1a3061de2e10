package app.ble

import app.ble.auth.BleCipher

/** Holds the link cipher of an authenticated vehicle session (the frame cipher used after auth). */
class CryptoHolder(@JvmField val cipher: BleCipher)
