#!/usr/bin/env python3
"""Player animations: python3 tools/make_anim.py OUTDIR -> OUTDIR/pack/anim.bin from src/main/data/anim.txt.

anim.bin, read by GameRender.playerAnimationLoader: for each animation id 0..96 in order,
u8 frames, u8 tempo, s8 action time, u8 direction mask (bit d: direction d present), then for each
present direction `frames` bytes of sprite frame numbers."""
import os
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
COUNT = 97


def build(lines):
	anims = {}
	for line in lines:
		line = line.split("#")[0].split()
		if not line:
			continue
		ident, frames, tempo, action = (int(v) for v in line[:4])
		if not (frames >= 1 and tempo >= 1 and (action == 0 or 0 < action < frames * tempo)):
			raise ValueError("animation %d: bad timing" % ident)
		anims[ident] = (frames, tempo, action)
	out = bytearray()
	for ident in range(COUNT):
		frames, tempo, action = anims[ident]
		out += bytes([frames, tempo, action, 0xFF])
		out += bytes(range(frames)) * 8
	return bytes(out)


def main():
	pack = os.path.join(sys.argv[1], "pack")
	os.makedirs(pack, exist_ok=True)
	with open(os.path.join(ROOT, "src", "main", "data", "anim.txt")) as f:
		data = build(f)
	with open(os.path.join(pack, "anim.bin"), "wb") as f:
		f.write(data)


if __name__ == "__main__":
	main()
