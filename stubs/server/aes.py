"""AES-128/ECB/PKCS5 (the cipher the block-puzzle captcha uses for points), in plain Python."""


def _xt(a):
    return ((a << 1) ^ 0x1B) & 0xFF if a & 0x80 else a << 1


def _mul(a, b):
    r = 0
    while b:
        if b & 1:
            r ^= a
        a, b = _xt(a), b >> 1
    return r


def _sbox():
    box, p, q = [0] * 256, 1, 1
    while True:
        p = (p ^ _xt(p)) & 0xFF
        q ^= q << 1
        q ^= q << 2
        q ^= q << 4
        q &= 0xFF
        if q & 0x80:
            q ^= 0x09
        x = q ^ ((q << 1) | (q >> 7)) ^ ((q << 2) | (q >> 6)) ^ ((q << 3) | (q >> 5)) ^ ((q << 4) | (q >> 4))
        box[p] = (x ^ 0x63) & 0xFF
        if p == 1:
            break
    box[0] = 0x63
    return box


SBOX = _sbox()
INV = [0] * 256
for _i, _v in enumerate(SBOX):
    INV[_v] = _i


def _keys(key):
    w = [list(key[i:i + 4]) for i in range(0, 16, 4)]
    rc = 1
    for i in range(4, 44):
        t = list(w[i - 1])
        if i % 4 == 0:
            t = [SBOX[b] for b in t[1:] + t[:1]]
            t[0] ^= rc
            rc = _xt(rc)
        w.append([a ^ b for a, b in zip(w[i - 4], t)])
    return [sum(w[r * 4:r * 4 + 4], []) for r in range(11)]


def _mix(s, m):
    out = []
    for c in range(4):
        col = s[c * 4:c * 4 + 4]
        out += [_mul(col[0], m[r][0]) ^ _mul(col[1], m[r][1]) ^ _mul(col[2], m[r][2]) ^ _mul(col[3], m[r][3]) for r in range(4)]
    return out


M = [[2, 3, 1, 1], [1, 2, 3, 1], [1, 1, 2, 3], [3, 1, 1, 2]]
MI = [[14, 11, 13, 9], [9, 14, 11, 13], [13, 9, 14, 11], [11, 13, 9, 14]]
SHIFT = [(i + 4 * (i % 4)) % 16 for i in range(16)]
UNSHIFT = [SHIFT.index(i) for i in range(16)]


def _block(b, ks, enc):
    s = list(b)
    order = ks if enc else ks[::-1]
    s = [a ^ k for a, k in zip(s, order[0])]
    for r in range(1, 11):
        if enc:
            s = [SBOX[s[SHIFT[i]]] for i in range(16)]
            if r < 10:
                s = _mix(s, M)
            s = [a ^ k for a, k in zip(s, order[r])]
        else:
            s = [INV[s[UNSHIFT[i]]] for i in range(16)]
            s = [a ^ k for a, k in zip(s, order[r])]
            if r < 10:
                s = _mix(s, MI)
    return bytes(s)


def encrypt(data: bytes, key: bytes) -> bytes:
    ks = _keys(key)
    n = 16 - len(data) % 16
    data += bytes([n]) * n
    return b''.join(_block(data[i:i + 16], ks, True) for i in range(0, len(data), 16))


def decrypt(data: bytes, key: bytes) -> bytes:
    ks = _keys(key)
    out = b''.join(_block(data[i:i + 16], ks, False) for i in range(0, len(data), 16))
    if not out or not 1 <= out[-1] <= 16:
        raise ValueError('bad padding')
    return out[:-out[-1]]
