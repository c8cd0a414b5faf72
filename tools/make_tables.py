#!/usr/bin/env python3
"""Maths tables: python3 tools/make_tables.py OUTDIR -> OUTDIR/pack/{sintab.bin, atan.bin}.

Angles run 256 to a turn, 0 = +y, 64 = +x (DDMath.sin/cos/atan).
sintab.bin: 64 x u16 little-endian, 65536 x sin(k turn/256) for k = 0..63 (DDMath.unpackSinTableFile
fills in the peak and mirrors the rest).
atan.bin: 8 x (start, step) signed bytes, one pair per octant (DDMath.atan flags >> 6: bit 0 |x| > |y|,
bit 1 y < 0, bit 2 x < 0); 8 bytes of mask, MSB first (bit k: add the step after entry k, shared by all
octants, following 256/(2 pi) atan(k/64)); then 8 bytes whose even entries are the results for |x| == |y|."""
import math
import os
import struct
import sys

OCTANTS = [(0, 1), (64, -1), (128, -1), (64, 1), (0, -1), (192, 1), (128, 1), (192, -1)]
DIAGONAL = [32, 0, 96, 0, 224, 0, 160, 0]


def sintab():
	return b"".join(struct.pack("<H", round(65536 * math.sin(2 * math.pi * k / 256))) for k in range(64))


def atan():
	t = [round(256 / (2 * math.pi) * math.atan(k / 64)) for k in range(65)]
	mask = 0
	for k in range(64):
		assert t[k + 1] - t[k] in (0, 1)
		if t[k + 1] > t[k]:
			mask |= 1 << (63 - k)
	out = b"".join(struct.pack("<Bb", s & 0xFF, d) for s, d in OCTANTS)
	return out + struct.pack(">Q", mask) + bytes(DIAGONAL)


def main():
	pack = os.path.join(sys.argv[1], "pack")
	os.makedirs(pack, exist_ok=True)
	open(os.path.join(pack, "sintab.bin"), "wb").write(sintab())
	open(os.path.join(pack, "atan.bin"), "wb").write(atan())


if __name__ == "__main__":
	main()
