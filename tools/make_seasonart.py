#!/usr/bin/env python3
"""Season / My Cup placeholder art: python3 tools/make_seasonart.py OUTDIR
writes OUTDIR/pack/ (sprite format of tools/make_menuart.py, each one plain colour):
  mcuptree.spr (+ .png): the cup tree's team boxes (menu resource slot 40; cupDrawTree draws frame 1 repeated across a box
    twice frame 0's height);
  marrows_box.spr (+ .png): menu01's slot 8, which holds the left / right arrows (frames 0, 1, as marrows_lr.spr) and is
    also the 3x3 frame of the cup final's box (cupDrawTree -> drawGridRepeat reads frames 0-7; the grid's sizes are
    frames 0-2)."""
import os
import sys

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import respng
from make_menuart import sprite

ART = [
	("mcuptree", 2 * [(8, 9)], 0x0C2850),
	("marrows_box", 2 * [(8, 14)] + 6 * [(4, 4)], 0xF0C800),
]


def main():
	pack = os.path.join(sys.argv[1], "pack")
	os.makedirs(pack, exist_ok=True)
	for name, frames, colour in ART:
		open(os.path.join(pack, name + ".spr"), "wb").write(sprite(frames))
		w, h = sum(f[0] for f in frames), max(f[1] for f in frames)
		open(os.path.join(pack, name + ".png"), "wb").write(respng.indexed(w, h, [[0] * w] * h, [colour]))


if __name__ == "__main__":
	main()
